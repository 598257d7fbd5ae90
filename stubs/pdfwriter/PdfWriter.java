// Stands for iText's PdfWriter.getInstance(document, out); hands on to OpenPDF's com.lowagie.text.pdf.PdfWriter.
package pdfwriter;

import java.io.OutputStream;

public final class PdfWriter {
    private PdfWriter() {
    }

    public static com.lowagie.text.pdf.PdfWriter getInstance(pdf.PdfDocument document, OutputStream out) {
        try {
            return com.lowagie.text.pdf.PdfWriter.getInstance(document.document, out);
        } catch (com.lowagie.text.DocumentException e) {
            // iText's getInstance declares the checked DocumentException, but this stub wraps a
            // failure in pdf.PdfException instead.
            throw new pdf.PdfException(e);
        }
    }
}
