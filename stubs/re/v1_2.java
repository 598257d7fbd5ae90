// Stand-in for an obfuscated library holder of an index (re.v1_2). Compile-only.
package re;

public class v1_2 {
    public final int a;

    public v1_2(int a) {
        this.a = a;
    }
}
