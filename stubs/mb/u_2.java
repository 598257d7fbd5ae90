// Stand-in for Firebase's Qualified<T> (obfuscated mb.u_2). Compile-level.
package mb;

public final class u_2 {
}
