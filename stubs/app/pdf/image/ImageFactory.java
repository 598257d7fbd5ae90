// Stands for PDFBox's LosslessFactory.createFromImage(document, image) taking an Android Bitmap: the pixels are
// copied into a java.awt BufferedImage and stored losslessly by PDFBox.
package app.pdf.image;

import android.graphics.Bitmap;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory;

import java.awt.image.BufferedImage;
import java.io.IOException;

public final class ImageFactory {
    private ImageFactory() {
    }

    public static ImageObject createFromImage(PDDocument document, Bitmap bitmap) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        return new ImageObject(LosslessFactory.createFromImage(document, image));
    }
}
