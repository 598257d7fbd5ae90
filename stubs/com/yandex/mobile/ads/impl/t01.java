// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.t01; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;


public class t01 {
    public static Object b(int first, int second, int third, int fourth, int fifth) {
        return null;
    }
}
