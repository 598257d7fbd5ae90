// Stand-in for an obfuscated Kotlin-runtime helper the app calls as kotlin.jvm.internal.a0_2 (app/ads/EventBridge.kt:203):
// q(value) = the value's text (String.valueOf), as the error summary of a JSON object.
package kotlin.jvm.internal;

public final class a0_2 {
    private a0_2() {}

    public static String q(Object value) {
        return String.valueOf(value);
    }
}
