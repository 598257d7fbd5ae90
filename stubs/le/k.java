// Stands for iText's DocumentException (obfuscated le.k); raised when OpenPDF fails to write.
package le;

public class k extends pdf.PdfException {
    public k(Throwable cause) {
        super(cause);
    }
}
