// Stand-in for PdfBox-Android's PDRectangle (obfuscated fh.h_2) built from a four-number array by
// pdf/annotation.
package fh;

public class h_2 {
    public final yg.a_2 array;

    public h_2(yg.a_2 array) {
        // Kept as given; PdfBox-Android's PDRectangle copies four numbers into a new array.
        this.array = array;
    }
}
