// Stands for PDFBox's PDDocument.load used as a reader: open(file) fails with an IOException
// (InvalidPasswordException) when the file is password protected or unreadable.
package pdf;

import java.io.File;
import java.io.IOException;

public final class PdfReader {
    private PdfReader() {
    }

    public static PdfFile open(File file) throws IOException {
        return PdfFile.load(file);
    }
}
