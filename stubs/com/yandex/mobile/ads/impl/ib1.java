// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.ib1; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;


public class ib1 {
    public static Object c(String value) {
        return null;
    }
}
