// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.ps0; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;


public class ps0 {
    public static void g(ps0 target, String value) {
    }
}
