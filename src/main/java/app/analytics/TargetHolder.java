/*
 * Holds one Target, which checkNotNull checks at construction.
 */
package app.analytics;

import common.Preconditions;

public final class TargetHolder
{
  public final Target target;

  public TargetHolder(Target target)
  {
    Preconditions.checkNotNull(target);
    this.target = target;
  }
}
