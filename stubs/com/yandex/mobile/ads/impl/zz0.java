// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.zz0; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;

import android.content.Context;

public class zz0 {
    public static void b(zz0 target, Context context, js config) {
    }
}
