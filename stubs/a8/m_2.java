// Stand-in for a Google Mobile Ads internal: the ads logger (obfuscated a8.m_2), writes to Logcat under "Ads".
package a8;

import android.util.Log;

public class m_2 {
    private static final String TAG = "Ads";

    public static void b(String msg) { Log.d(TAG, msg); }

    public static void e(String msg) { Log.e(TAG, msg); }

    public static void e(String msg, Throwable t) { Log.e(TAG, msg, t); }

    public static void f(String msg) { Log.w(TAG, msg); }

    public static void g(String msg) { Log.w(TAG, msg); }

    public static void g(String msg, Throwable t) { Log.w(TAG, msg, t); }

    public static void h(String msg, Throwable t) { Log.e(TAG, msg, t); }
}
