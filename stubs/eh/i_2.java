// Stand-in for PdfBox-Android's PDResources (obfuscated eh.i_2): wraps a resource dictionary (or a new empty
// one) with an optional cache.
package eh;

public class i_2 {
    public final yg.d_2 dictionary;
    public final Object cache;

    public i_2() {
        this(new yg.d_2(), null);
    }

    public i_2(yg.d_2 dictionary, Object cache) {
        this.dictionary = dictionary;
        this.cache = cache;
    }
}
