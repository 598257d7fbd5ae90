// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.ve0; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;


public class ve0 {
    public static void b(ve0 target, z1_2 document, x1_2 progress, Boolean flag) {
    }
}
