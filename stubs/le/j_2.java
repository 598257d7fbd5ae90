// Stands for iText's Document (obfuscated le.j_2): a() = open, b() = newPage, e(image) = add, close();
// fields e = page size, f/g = left/right margin, h/i = top/bottom margin. Hands on to OpenPDF via pdf.PdfDocument.
package le;

import java.io.IOException;

public class j_2 extends pdf.PdfDocument {
    public final h0_2 e;
    public final float f;
    public final float g;
    public final float h;
    public final float i;

    public j_2() {
        e = new h0_2(document.getPageSize());
        f = marginLeft;
        g = marginRight;
        h = marginTop;
        i = marginBottom;
    }

    public void a() {
        open();
    }

    public boolean b() {
        return newPage();
    }

    public boolean e(q_2 image) {
        pdf.PdfImage placed = image;
        placed.x = image.z;
        placed.y = image.A;
        placed.alignment = image.y;
        try {
            return add(image);
        } catch (pdf.PdfException ex) {
            throw new k(ex.getCause() != null ? ex.getCause() : ex);
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException ex) {
            throw new k(ex);
        }
    }
}
