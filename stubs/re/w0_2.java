// Stand-in for an obfuscated library tracker (re.w0_2): G(listener, key) registers a listener. Compile-only.
package re;

public class w0_2 {
    public void G(t1_2 listener, v1_2 key) {
    }
}
