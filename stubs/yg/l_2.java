// Stand-in for PdfBox-Android's COSNumber (obfuscated yg.l_2): a is the value.
package yg;

public class l_2 extends b_2 {
    public final float a;

    public l_2(float value) {
        this.a = value;
    }
}
