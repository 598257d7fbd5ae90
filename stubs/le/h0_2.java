// Stands for iText's Rectangle (obfuscated le.h0_2): c() = getHeight, i() = getWidth (the callers fit
// c() against top/bottom margins and centre x with i()); hands on to OpenPDF.
package le;

public class h0_2 extends pdf.PageBounds {
    public h0_2(com.lowagie.text.Rectangle rectangle) {
        super(rectangle);
    }

    public float c() {
        return getHeight();
    }

    public float i() {
        return getWidth();
    }
}
