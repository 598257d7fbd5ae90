// Stands for PDFBox's PDImageXObject (an image stored in a document).
package app.pdf.image;

import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;

public class ImageObject {
    public final PDImageXObject image;

    public ImageObject(PDImageXObject image) {
        this.image = image;
    }
}
