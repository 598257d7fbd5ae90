// Stand-in for PdfBox-Android's PDStream (obfuscated fh.i_2): b = its COS stream.
package fh;

public class i_2 {
    public final yg.r_2 b;

    public i_2(yg.r_2 stream) {
        this.b = stream;
    }
}
