// Stands for PDFBox's PDRectangle (a page size in points).
package app.pdf.common;

public class PageRectangle extends org.apache.pdfbox.pdmodel.common.PDRectangle {
    public PageRectangle(float width, float height) {
        super(width, height);
    }
}
