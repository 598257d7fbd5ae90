// Stand-in for an obfuscated iText-like text holder (yg.j_2) of one string. Compile-only: its users
// (AdEventTracker.makeKey, AnalyticsEventHelper.createSecond) have no caller.
package yg;

public class j_2 extends b_2 {
    // Also PdfBox-Android's COSName, as pdf/annotation uses it (added by outside1): the names it reads.
    public static final j_2 D = new j_2("BS");
    public static final j_2 F3 = new j_2("Type");
    public static final j_2 O3 = new j_2("W");
    public static final j_2 X0 = new j_2("Form");
    public static final j_2 Y2 = new j_2("Rect");
    public static final j_2 a3 = new j_2("Resources");
    public static final j_2 l = new j_2("Annot");
    public static final j_2 n = new j_2("AP");
    public static final j_2 n2 = new j_2("MK");
    public static final j_2 o = new j_2("AS");
    public static final j_2 q2 = new j_2("N");
    public static final j_2 w3 = new j_2("Subtype");
    public static final j_2 y = new j_2("BBox");

    public final String text;

    public j_2(String text) {
        this.text = text;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof j_2 && java.util.Objects.equals(text, ((j_2) other).text);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(text);
    }
}
