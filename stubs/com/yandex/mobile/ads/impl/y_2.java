// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.y_2; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;

import android.view.View;

public class y_2 {
    public static void b(y_2 target, lx.c_2 data, View view) {
    }
}
