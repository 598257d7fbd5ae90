/*
 * Carries one event: name, parameter bundle, origin and timestamp. It is sent across a Parcel
 * through EventParcelCreator, which writes and reads the fields.
 */
package app.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import common.Preconditions;
import safeparcel.AbstractSafeParcelable;

public final class EventParcel extends AbstractSafeParcelable
{
  /**
   * Android uses this creator to rebuild EventParcel instances when a Parcel is read.
   */
  public static final Parcelable.Creator<EventParcel> CREATOR = new EventParcelCreator();
  public final String name;
  public final EventBundle params;
  public final String origin;
  public final long timestamp;

  /**
   * Takes the name, params and origin references from other and replaces only the timestamp. A
   * null other is rejected by the checkNotNull call.
   */
  public EventParcel(EventParcel other, long timestamp)
  {
    Preconditions.checkNotNull(other);
    this.name = other.name;
    this.params = other.params;
    this.origin = other.origin;
    this.timestamp = timestamp;
  }

  public EventParcel(String name, EventBundle params, String origin, long timestamp)
  {
    this.name = name;
    this.params = params;
    this.origin = origin;
    this.timestamp = timestamp;
  }

  @Override
  public final String toString()
  {
    String str = String.valueOf(this.params);
    return "origin=" + this.origin + ",name=" + this.name + ",params=" + str;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags)
  {
    EventParcelCreator.writeFields(this, parcel, flags);
  }
}
