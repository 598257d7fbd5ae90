// Stands for iText's PdfWriter.getInstance(document, out) (named create here); hands on to OpenPDF.
package writer;

import java.io.OutputStream;

public final class PdfWriter {
    private PdfWriter() {
    }

    public static com.lowagie.text.pdf.PdfWriter create(pdf.PdfDocument document, OutputStream out) {
        return pdfwriter.PdfWriter.getInstance(document, out);
    }
}
