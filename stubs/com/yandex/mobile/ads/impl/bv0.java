// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.bv0; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;

import android.os.Bundle;

public class bv0 {
    public static class e_2 {
        public static Object b(Bundle bundle) {
            return null;
        }
    }
}
