// Invented name for Google datatransport's Uploader as the lambda at AdClosedAction.execute reads it:
// eventStore.recordEvents(groups). Compile-level (no transport runs in this build).
package upload;

public class EventUploader {
    public final Store eventStore = new Store();

    public static class Store {
        public void recordEvents(Iterable<?> events) {
        }
    }
}
