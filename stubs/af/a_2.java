// Stand-in for ML Kit's internal log event builder (obfuscated af.a_2): built with an event kind; e = image info.
package af;

public class a_2 {
    public final int kind;
    public i9.i6_2 e;

    public a_2(int kind) {
        this.kind = kind;
    }
}
