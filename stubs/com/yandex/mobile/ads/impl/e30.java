// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.e30; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;


public class e30 {
    public static class a_2 {
        public static void e(a_2 target, e30 value) {
        }
    }
}
