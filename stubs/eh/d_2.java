// Stand-in for PdfBox-Android's PDXObject (obfuscated eh.d_2) that pdf/annotation/AppearanceStream extends:
// c = its PDStream (fh.i_2), built from a COS stream or, for a new object, an empty one.
package eh;

public class d_2 implements fh.c_2 {
    public final Object c;
    public final yg.j_2 subtype;

    public d_2(yg.r_2 stream, yg.j_2 subtype) {
        this.c = new fh.i_2(stream);
        this.subtype = subtype;
    }

    /**
     * Document unused here; PdfBox-Android creates the stream through it.
     */
    public d_2(a_2 document, yg.j_2 subtype) {
        this.c = new fh.i_2(new yg.r_2());
        this.subtype = subtype;
    }

    @Override
    public yg.b_2 h() {
        return ((fh.i_2) c).b;
    }
}
