// Stands for PDFBox's PDPageContentStream; drawImage(image, width, height) draws the image over the page from
// its lower-left corner at the given size.
package app.pdf;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;

import java.io.IOException;

public class PageContentStream {
    private final PDPageContentStream stream;

    public PageContentStream(PDDocument document, PDPage page) throws IOException {
        stream = new PDPageContentStream(document, page);
    }

    public void drawImage(app.pdf.image.ImageObject image, float width, float height) throws IOException {
        // PDFBox's drawImage(image, x, y) takes these floats as position, not size as here.
        stream.drawImage(image.image, 0f, 0f, width, height);
    }

    public void close() throws IOException {
        stream.close();
    }
}
