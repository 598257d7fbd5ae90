// Stand-in for an obfuscated outside-library Provider interface (wl.a_2: get()); compile-only.
package wl;

public interface a_2 {
    default Object get() { return null; }
}
