// Stand-in for Google Analytics measurement's upload scheduler (named app.analytics.UploadHelper here):
// ensureReady() and the upload queue it flushes. Compile-level.
package app.analytics;

public class UploadHelper extends core.Component {
    public UploadQueue uploadQueue = new UploadQueue();

    public void ensureReady() {
    }

    public static class UploadQueue {
        public void flush() {
        }
    }
}
