// Stands for iText's Rectangle (obfuscated le.h0_2): c() = getWidth, i() = getHeight; hands on to OpenPDF.
package le;

public class h0_2 extends pdf.PageBounds {
    public h0_2(com.lowagie.text.Rectangle rectangle) {
        super(rectangle);
    }

    public float c() {
        return getWidth();
    }

    public float i() {
        return getHeight();
    }
}
