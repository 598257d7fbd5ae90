// Stands for iText's Rectangle (a page size); hands on to OpenPDF's com.lowagie.text.Rectangle.
package pdf;

import com.lowagie.text.Rectangle;

public class PageBounds {
    public final Rectangle rectangle;

    public PageBounds(Rectangle rectangle) {
        this.rectangle = rectangle;
    }

    public float getWidth() {
        return rectangle.getWidth();
    }

    public float getHeight() {
        return rectangle.getHeight();
    }

    public float width() {
        return rectangle.getWidth();
    }

    public float height() {
        return rectangle.getHeight();
    }
}
