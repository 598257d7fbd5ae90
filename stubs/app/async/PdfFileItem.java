// Stand-in for a GMS-common constant holder (outside code) that app/async/ComponentHolder reads: a, the
// shared empty feature list; compile-only.
package app.async;

public final class PdfFileItem {
    public static final p8.c_2[] a = new p8.c_2[0];

    private PdfFileItem() {
    }
}
