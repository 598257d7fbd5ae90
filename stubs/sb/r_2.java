// Stand-in for Firebase Crashlytics' CrashlyticsCore (obfuscated sb.r_2): e = its initialization marker.
// Compile-level.
package sb;

public class r_2 {
    public b4.i_2 e;
}
