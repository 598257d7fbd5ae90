/*
 * Fixes PdfAdapterBase's type parameter to ScheduledTask and adds no members.
 */
package scheduler;

import base.PdfAdapterBase;

public final class TaskQueue extends PdfAdapterBase<ScheduledTask> {
}
