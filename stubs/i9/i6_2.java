// Stand-in for ML Kit's internal input-image info (obfuscated i9.i6_2), built from a g6_2.
package i9;

public class i6_2 {
    public final g6_2 details;

    public i6_2(g6_2 details) {
        this.details = details;
    }
}
