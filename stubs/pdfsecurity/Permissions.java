// Stands for PDFBox's AccessPermission (all permissions granted by default).
package pdfsecurity;

public class Permissions extends org.apache.pdfbox.pdmodel.encryption.AccessPermission {
}
