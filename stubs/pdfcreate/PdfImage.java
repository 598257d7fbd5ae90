// Stands for iText's Image (Image.getInstance(path) named load here); see pdf.PdfImage.
package pdfcreate;

import java.io.IOException;

public class PdfImage extends pdf.PdfImage {
    protected PdfImage(com.lowagie.text.Image image) {
        super(image);
    }

    public static PdfImage load(String path) throws IOException {
        return new PdfImage(pdf.PdfImage.image(path));
    }
}
