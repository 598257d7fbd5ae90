/*
 * Streams bytes from an input into a file in 8 KB chunks.
 */
package logging;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Copies a stream into a file. */
public final class FileCopier {

    private FileCopier() {}

    /** Writes everything in (left open) to file, replacing what the file held. */
    public static void copy(InputStream in, File file) throws IOException {
        // Without append, FileOutputStream truncates the file. Only the output stream is closed
        // here, because the caller owns in.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes just read are written, since the last chunk is usually shorter
                // than the buffer.
                out.write(buffer, 0, read);
            }
        }
    }
}
