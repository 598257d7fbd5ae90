// Stands for PDFBox's StandardProtectionPolicy; keyLength and permissions are handed on when the file is protected.
package pdfsecurity;

import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

/**
 * Unlike StandardProtectionPolicy, this keeps its own fields, and toPdfBox builds a new PDFBox
 * policy on each call, so later setter calls miss policies already built.
 */
public class PasswordPolicy {
    public final String ownerPassword;
    public final String userPassword;
    public int keyLength = 40;
    public Permissions permissions;

    public PasswordPolicy(String ownerPassword, String userPassword, Permissions permissions) {
        this.ownerPassword = ownerPassword;
        this.userPassword = userPassword;
        this.permissions = permissions;
    }

    public int getKeyLength() {
        return keyLength;
    }

    public void setKeyLength(int keyLength) {
        this.keyLength = keyLength;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    public void setPermissions(Permissions permissions) {
        this.permissions = permissions;
    }

    public StandardProtectionPolicy toPdfBox() {
        StandardProtectionPolicy policy = new StandardProtectionPolicy(ownerPassword, userPassword, permissions);
        policy.setEncryptionKeyLength(keyLength);
        return policy;
    }
}
