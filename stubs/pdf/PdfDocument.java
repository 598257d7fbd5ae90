// Stands for iText's Document (new, begin/open, newPage, add, close) on OpenPDF's com.lowagie.text.Document;
// load(File) opens an existing file with PDFBox to check that it reads.
package pdf;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;

import org.apache.pdfbox.pdmodel.PDDocument;

import java.io.File;
import java.io.IOException;

public class PdfDocument {
    public final Document document;
    public PageBounds pageSize;
    public float marginLeft;
    public float marginRight;
    public float marginTop;
    public float marginBottom;
    private PDDocument loaded;

    public PdfDocument() {
        document = new Document();
        pageSize = new PageBounds(document.getPageSize());
        marginLeft = document.leftMargin();
        marginRight = document.rightMargin();
        marginTop = document.topMargin();
        marginBottom = document.bottomMargin();
    }

    public static PdfDocument load(File file) throws IOException {
        PdfDocument result = new PdfDocument();
        result.loaded = PDDocument.load(file);
        return result;
    }

    public void begin() {
        document.open();
    }

    public void open() {
        document.open();
    }

    public boolean newPage() {
        return document.newPage();
    }

    /**
     * Failures surface as unchecked PdfException, while iText's Document.add declares the checked
     * DocumentException.
     */
    public boolean addImage(PdfImage image) {
        try {
            return document.add(image.placed());
        } catch (DocumentException e) {
            throw new PdfException(e);
        }
    }

    public boolean add(PdfImage image) {
        return addImage(image);
    }

    public void close() throws IOException {
        if (loaded != null) {
            loaded.close();
            loaded = null;
        } else if (document.isOpen()) {
            document.close();
        }
    }
}
