// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.ih; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;


public class ih {
    public static class a_2 {
        public static void c(a_2 target, sx value) {
        }
    }
}
