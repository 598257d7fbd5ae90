// Stand-in for an obfuscated SDK-internal type (mk.u_2) whose nested callback interface a_2 merged lambdas
// implement. Compile-level.
package mk;

public final class u_2 {
    public interface a_2 {
    }
}
