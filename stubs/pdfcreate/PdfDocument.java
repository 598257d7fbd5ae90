// Stands for iText's Document; the OpenPDF-backed pdf.PdfDocument, failing with PdfDocumentException.
package pdfcreate;

public class PdfDocument extends pdf.PdfDocument {
    @Override
    public boolean add(pdf.PdfImage image) {
        try {
            return super.add(image);
        } catch (pdf.PdfException e) {
            throw new PdfDocumentException(e.getCause() != null ? e.getCause() : e);
        }
    }
}
