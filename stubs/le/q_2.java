// Stands for iText's Image (obfuscated le.q_2): u(path) = getInstance, c()/i() = height/width (as le.h0_2), z(p) = scalePercent,
// D/E = scaled width/height, z/A = absolute x/y, y = alignment. Hands on to OpenPDF via pdf.PdfImage.
package le;

import java.io.IOException;

public class q_2 extends pdf.PdfImage {
    public float D;
    public float E;
    public float z;
    public float A;
    public int y;

    protected q_2(com.lowagie.text.Image image) {
        super(image);
        D = width;
        E = height;
    }

    public static q_2 u(String path) throws IOException {
        return new q_2(pdf.PdfImage.image(path));
    }

    public float c() {
        return getHeight();
    }

    public float i() {
        return getWidth();
    }

    public void z(float percent) {
        scalePercent(percent);
        D = width;
        E = height;
    }
}
