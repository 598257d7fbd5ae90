// Stands for PDFBox's AccessPermission (obfuscated hh.a_2), all permissions granted.
package hh;

public class a_2 extends org.apache.pdfbox.pdmodel.encryption.AccessPermission {
}
