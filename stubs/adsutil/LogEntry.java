// Stand-in for the Google Mobile Ads internal url pinger, under the name adsutil.LogEntry (logs the url; no network).
package adsutil;

public final class LogEntry {
    private LogEntry() {}

    public static void send(android.content.Context context, String userAgent, String url) {
        android.util.Log.d("Ads", "ping " + url);
    }
}
