// Stand-in for GMS-common ObjectWrapper (obfuscated a9.b_2): wraps an object for a binder call.
package a9;

public class b_2 {
    public final Object a;

    public b_2(Object wrapped) { this.a = wrapped; }
}
