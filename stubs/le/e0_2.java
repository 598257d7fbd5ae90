// Stands for iText's PageSize (obfuscated le.e0_2): b = A4.
package le;

public final class e0_2 {
    public static final h0_2 b = new h0_2(com.lowagie.text.PageSize.A4);

    private e0_2() {
    }
}
