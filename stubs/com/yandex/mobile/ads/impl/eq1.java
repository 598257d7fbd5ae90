// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.eq1; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;

import android.app.Activity;

public class eq1 {
    public static void b(eq1 target, Activity activity) {
    }
}
