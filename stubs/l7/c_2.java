// Stand-in for a Google datatransport internal (l7.c_2; bundled by the ads/Firebase SDKs, not served).
// Compile-only: this app stores no transport events.
package l7;

/** Client health metrics store. */
public interface c_2 {
    void d(long count, h7.c_2.a_2 reason, String logSource);

    void a();
}
