// Stands for PDFBox's PDDocument (load, protect, save, close); hands on to org.apache.pdfbox.
package pdf;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class PdfFile {
    public final PDDocument document;

    private PdfFile(PDDocument document) {
        this.document = document;
    }

    public static PdfFile load(File file) throws IOException {
        return new PdfFile(PDDocument.load(file));
    }

    public void protect(pdfsecurity.PasswordPolicy policy) throws IOException {
        document.protect(policy.toPdfBox());
    }

    public void save(File file) throws IOException {
        document.save(file);
    }

    public void close() throws IOException {
        document.close();
    }
}
