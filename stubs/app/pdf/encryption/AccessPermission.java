// Stands for PDFBox's AccessPermission (all permissions granted by default).
package app.pdf.encryption;

public class AccessPermission extends org.apache.pdfbox.pdmodel.encryption.AccessPermission {
}
