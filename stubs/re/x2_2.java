// Stands for iText's PdfWriter (obfuscated re.x2_2): y(document, out) = getInstance; hands on to OpenPDF.
package re;

import java.io.OutputStream;

public final class x2_2 {
    private x2_2() {
    }

    public static com.lowagie.text.pdf.PdfWriter y(le.j_2 document, OutputStream out) {
        return pdfwriter.PdfWriter.getInstance(document, out);
    }
}
