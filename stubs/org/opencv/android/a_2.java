// Stand-in for OpenCV's OpenCVLoader (obfuscated org.opencv.android.a_2): a() = initDebug(), which loads the
// native library in the app. Here it loads the served org.openpnp OpenCV natives (nu.pattern.OpenCV), so the
// OpenCV Manager service is never needed.
package org.opencv.android;

public final class a_2 {
    private static boolean loaded;

    private a_2() {
    }

    public static synchronized boolean a() {
        if (!loaded) {
            try {
                nu.pattern.OpenCV.loadLocally();
                loaded = true;
            } catch (Throwable e) {
                loaded = false;
            }
        }
        return loaded;
    }
}
