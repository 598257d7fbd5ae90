// Stands for PDFBox's StandardProtectionPolicy (obfuscated hh.m_2): a = key length, b = permissions.
package hh;

import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

/**
 * Copies passwords, permissions b and key length a into StandardProtectionPolicy.
 */
public class m_2 {
    public final String ownerPassword;
    public final String userPassword;
    public int a = 40;
    public a_2 b;

    public m_2(String ownerPassword, String userPassword, a_2 permissions) {
        this.ownerPassword = ownerPassword;
        this.userPassword = userPassword;
        this.b = permissions;
    }

    public StandardProtectionPolicy toPdfBox() {
        StandardProtectionPolicy policy = new StandardProtectionPolicy(ownerPassword, userPassword, b);
        policy.setEncryptionKeyLength(a);
        return policy;
    }
}
