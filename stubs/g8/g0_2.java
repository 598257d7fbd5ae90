// Stand-in for a Google Mobile Ads internal (obfuscated g8.g0_2, the ad-quality pinger: d(context, event, params...)); the stand-in sends nothing.
package g8;

public class g0_2 {
    public static void d(Object context, String event, android.util.Pair<?, ?>... params) {}
}
