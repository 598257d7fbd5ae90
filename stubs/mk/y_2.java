// Stand-in for an obfuscated SDK-internal type (mk.y_2); a_2 = its view holder. Compile-level.
package mk;

public final class y_2 {
    public interface a_2 {
    }
}
