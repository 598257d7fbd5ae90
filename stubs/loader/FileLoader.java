// Stands for the file-loader callback of library code that R8 merged into app/listeners/MultiCallback.kt (no user path runs it); compile-level stand-in.
package loader;

import java.io.File;

public final class FileLoader {
    private FileLoader() {}

    public interface Callback {
        void onFileLoaded(File file);
    }
}
