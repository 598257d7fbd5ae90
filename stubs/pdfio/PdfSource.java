// Stands for PDFBox's PDDocument.load(file) (held open while the file is rendered, then closed).
package pdfio;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class PdfSource {
    public final PDDocument document;

    private PdfSource(PDDocument document) {
        this.document = document;
    }

    public static PdfSource load(File file) throws IOException {
        return new PdfSource(PDDocument.load(file));
    }

    public void close() throws IOException {
        document.close();
    }
}
