// Stand-in for FirebaseApp (obfuscated fb.e_2): c() = getPersistenceKey(). Compile-level.
package fb;

public class e_2 {
    public String c() {
        // Fixed here; FirebaseApp derives the key from its name and app id.
        return "[DEFAULT]";
    }
}
