// Stand-in for the obfuscated string helper rc.e_2 (a(x, y) = x + y, as at AdEventHandler.kt:102).
package rc;

public final class e_2 {
    public static String a(String first, String second) {
        return first + second;
    }
}
