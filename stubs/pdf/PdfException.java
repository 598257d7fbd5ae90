// Stands for iText's DocumentException (the PDF-writing error); raised when OpenPDF fails.
package pdf;

/**
 * Unchecked, whereas iText's DocumentException is a checked exception.
 */
public class PdfException extends RuntimeException {
    public PdfException(Throwable cause) {
        super(cause);
    }

    public PdfException(String message) {
        super(message);
    }
}
