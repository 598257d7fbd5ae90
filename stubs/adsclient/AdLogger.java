// Stand-in for the Google Mobile Ads internal logger, under the name adsclient.AdLogger.
package adsclient;

public final class AdLogger {
    private AdLogger() {}

    public static void error(String message, Throwable t) { android.util.Log.e("Ads", message, t); }
}
