// Stands for PDFBox's StandardProtectionPolicy; keyLength and permissions are handed on when the document is protected.
package app.pdf.encryption;

import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

/**
 * Holds PDF passwords and permissions; toPdfBox copies them and keyLength into a
 * StandardProtectionPolicy.
 */
public class ProtectionPolicy {
    public final String ownerPassword;
    public final String userPassword;
    public int keyLength = 40;
    public AccessPermission permissions;

    public ProtectionPolicy(String ownerPassword, String userPassword, AccessPermission permissions) {
        this.ownerPassword = ownerPassword;
        this.userPassword = userPassword;
        this.permissions = permissions;
    }

    public StandardProtectionPolicy toPdfBox() {
        StandardProtectionPolicy policy = new StandardProtectionPolicy(ownerPassword, userPassword, permissions);
        policy.setEncryptionKeyLength(keyLength);
        return policy;
    }
}
