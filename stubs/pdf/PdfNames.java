// Stands for iText's PdfName constants; hands on to OpenPDF's com.lowagie.text.pdf.PdfName.
package pdf;

import com.lowagie.text.pdf.PdfName;

public final class PdfNames {
    public static final PdfNames SUBTYPE = new PdfNames(PdfName.SUBTYPE);
    public static final PdfNames IMAGE = new PdfNames(PdfName.IMAGE);

    public final PdfName name;

    private PdfNames(PdfName name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
