// Stand-in for a Google datatransport internal (k7.i_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events.
package k7;

/** Uploader. */
public class i_2 {
    public l7.d_2 c;
    public l7.c_2 i;
}
