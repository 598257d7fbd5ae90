// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.v5_2; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;


public class v5_2 {
    public static void c(v5_2 target, ym0 value) {
    }

    public static void d(v5_2 target, ym0 value) {
    }
}
