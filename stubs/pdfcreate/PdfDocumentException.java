// Stands for iText's DocumentException as caught by the share-as-PDF path.
package pdfcreate;

public class PdfDocumentException extends pdf.PdfException {
    public PdfDocumentException(Throwable cause) {
        super(cause);
    }
}
