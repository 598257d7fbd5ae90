// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.u5_2; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;


public class u5_2 {
    public static void c(u5_2 target, ym0 value) {
    }

    public static void d(u5_2 target, ym0 value) {
    }
}
