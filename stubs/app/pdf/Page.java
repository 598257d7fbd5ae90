// Stands for PDFBox's PDPage.
package app.pdf;

public class Page extends org.apache.pdfbox.pdmodel.PDPage {
    public Page(app.pdf.common.PageRectangle size) {
        super(size);
    }
}
