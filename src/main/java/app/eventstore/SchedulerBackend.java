package app.eventstore;

import health.Clock;
import health.DropRecord;

/**
 * Implementations supply a clock, a setup step, and scheduling by count, drop reason and source.
 */
public interface SchedulerBackend {
   Clock getClock();

   void initialize();

   void schedule(long count, DropRecord.Reason reason, String source);

   /**
    * The body run inside the store's critical section: the setup step; the section's result is null.
    */
   default Object perform() {
      initialize();
      return null;
   }
}
