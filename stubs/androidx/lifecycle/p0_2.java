// Compile-only: R8 merged a helper of the (unserved) stored-value declarations into this obfuscated name
// (app/listeners/ActionDispatcher.kt); the binding lookup once merged here is androidx.viewbinding.ViewBindings.
package androidx.lifecycle;

public final class p0_2 {
    private p0_2() {}

    /** Answers 0, the code for "type not recognised". */
    public static int m(String type) {
        return 0;
    }
}
