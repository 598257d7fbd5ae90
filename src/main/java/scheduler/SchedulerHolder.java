/*
 * Exposes a single shared SchedulerHolder, created when the class is first initialized.
 */
package scheduler;

/** Shared singleton instance. */
public final class SchedulerHolder extends androidx.datastore.preferences.protobuf.f_2 {
    public static final SchedulerHolder instance = new SchedulerHolder();
}
