// Stand-in for an obfuscated outside-library internal (kn.d1_2) that the app's merged classes use; compile-only shell.
package kn;

public class d1_2<T> {
    public final java.util.concurrent.atomic.AtomicReference<Object> a = new java.util.concurrent.atomic.AtomicReference<>();

    public Object a(Object factory) { return null; }
}
