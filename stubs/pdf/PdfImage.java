// Stands for iText's Image; hands on to OpenPDF's com.lowagie.text.Image. The public fields hold the
// scaled size (width, height), the absolute position (x, y) and the alignment used when it is added.
package pdf;

import com.lowagie.text.Image;

import java.io.IOException;

public class PdfImage {
    public final Image image;
    public float width;
    public float height;
    public float x;
    public float y;
    public int alignment;

    protected PdfImage(Image image) {
        this.image = image;
        this.width = image.getScaledWidth();
        this.height = image.getScaledHeight();
    }

    public static PdfImage fromPath(String path) throws IOException {
        return new PdfImage(image(path));
    }

    protected static Image image(String path) throws IOException {
        try {
            return Image.getInstance(path);
        } catch (com.lowagie.text.BadElementException e) {
            throw new PdfException(e);
        }
    }

    /** Unscaled width. */
    public float getWidth() {
        return image.getWidth();
    }

    /** Unscaled height. */
    public float getHeight() {
        return image.getHeight();
    }

    public float width() {
        return image.getWidth();
    }

    public float height() {
        return image.getHeight();
    }

    public void scale(float percent) {
        scalePercent(percent);
    }

    public void scalePercent(float percent) {
        image.scalePercent(percent);
        width = image.getScaledWidth();
        height = image.getScaledHeight();
    }

    public float getScaledWidth() {
        return image.getScaledWidth();
    }

    public float getScaledHeight() {
        return image.getScaledHeight();
    }

    /**
     * The position starts at 0 here, whereas iText's Image keeps NaN until an absolute position is
     * set.
     */
    public float getAbsoluteX() {
        return x;
    }

    public void setAbsoluteX(float x) {
        this.x = x;
    }

    public float getAbsoluteY() {
        return y;
    }

    public void setAbsoluteY(float y) {
        this.y = y;
    }

    /** The OpenPDF image placed at (x, y) with the alignment, ready to add. */
    Image placed() {
        image.setAlignment(alignment);
        image.setAbsolutePosition(x, y);
        return image;
    }
}
