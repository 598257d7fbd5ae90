// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.tl_2; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;


public class tl_2 {
    public interface a_2 {
        Object a(String value);
    }
}
