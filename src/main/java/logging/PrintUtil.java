package logging;

import java.io.File;
import java.io.PrintWriter;

import text.buffer.StringBuilderWriter;

public final class PrintUtil {

    /**
     * Assigned only in the static block and always 0.
     */
    public static final int LINE_OFFSET;

    static {
        char str = File.separatorChar;
        final StringBuilderWriter sw2 = new StringBuilderWriter();

        // Writes a line separator through a PrintWriter; the written text is not kept
        try (PrintWriter pw = new PrintWriter(sw2)) {
            pw.println();
            sw2.toString();
        }

        LINE_OFFSET = 0;
    }
}
