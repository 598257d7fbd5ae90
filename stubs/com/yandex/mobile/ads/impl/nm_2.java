// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.nm_2; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;


public interface nm_2 {
    Object a(int first, int second, int third, int fourth, int fifth);
}
