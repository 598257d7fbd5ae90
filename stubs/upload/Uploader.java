// Invented name for Google datatransport's Uploader as the lambda at MultiCallback.execute reads it:
// eventStore.loadEvents(key). Compile-level (no transport runs in this build).
package upload;

import java.util.Collections;

public class Uploader {
    public final Store eventStore = new Store();

    public static class Store {
        public Iterable<Object> loadEvents(events.EventKeyImpl key) {
            return Collections.emptyList();
        }
    }
}
