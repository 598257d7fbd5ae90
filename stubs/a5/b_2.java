// Stand-in for an obfuscated outside-library helper (a5.b_2) called from a Facebook-SDK branch of a merged
// ad class (app/ads/AdEventTracker.kt:80): F(t) reports a caught exception (logged here). Compile-only path.
package a5;

public final class b_2 {
    private b_2() {}

    public static void F(Throwable t) {
        android.util.Log.w("b_2", t);
    }
}
