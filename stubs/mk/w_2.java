// Stand-in for an obfuscated SDK-internal type (mk.w_2) whose nested callback interface b_2 merged lambdas
// implement. Compile-level.
package mk;

public final class w_2 {
    public interface b_2 {
    }
}
