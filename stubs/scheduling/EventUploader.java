// Invented name for Google datatransport's WorkInitializer as the lambda at TaskListener.execute reads it:
// eventStore.loadActiveContexts(), scheduler.schedule(context, attempt). Compile-level.
package scheduling;

import java.util.Collections;

public class EventUploader {
    public final Store eventStore = new Store();
    public final Scheduler scheduler = new Scheduler();

    public static class Store {
        /**
         * Always empty here, unlike the real event store, which returns the contexts that still
         * hold stored events.
         */
        public Iterable<events.EventKey> loadActiveContexts() {
            return Collections.emptyList();
        }
    }

    public static class Scheduler {
        public void schedule(events.EventKey context, int attemptNumber) {
        }
    }
}
