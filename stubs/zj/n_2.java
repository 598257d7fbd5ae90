// Stand-in for an obfuscated outside-library predicate interface (zj.n_2: f(value) = test) implemented by the app's merged ad classes; compile-only.
package zj;

public interface n_2 {
    default boolean f(Object value) { return false; }
}
