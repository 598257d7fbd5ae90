// Stands for PDFBox's PDDocument (addPage, protect, save, close).
package app.pdf;

public class Document extends org.apache.pdfbox.pdmodel.PDDocument {
    public Document() {
        super();
    }

    public void protect(app.pdf.encryption.ProtectionPolicy policy) throws java.io.IOException {
        super.protect(policy.toPdfBox());
    }
}
