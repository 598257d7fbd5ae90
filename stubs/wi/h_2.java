// Stand-in for an obfuscated outside-library internal (wi.h_2) that the app's merged classes use; compile-only shell.
package wi;

public class h_2 {
    public final al.v8_2 b;
    public final yh.a_2 a;

    public h_2(al.v8_2 data, yh.a_2 tag) {
        this.b = data;
        this.a = tag;
    }
}
