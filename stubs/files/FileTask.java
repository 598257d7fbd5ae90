// Stands for a file task of library code merged into app/listeners/MultiCallback.kt (no user path runs it): its worker half holds the source, the loaded file and what to run when done.
package files;

import java.io.File;

public final class FileTask {
    private FileTask() {}

    public static class Slave {
        public FileSource source;
        public File file;
        public Runnable onComplete;
    }
}
