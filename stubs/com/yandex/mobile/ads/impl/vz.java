// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.vz; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;

import java.util.List;

public class vz {
    public static List<?> h(c_2 target, int[] data, int index, p32 p, int[] ints) {
        return null;
    }

    public static List<?> j(c_2 target, String data, int index, p32 p, int[] ints) {
        return null;
    }

    public static class c_2 {
    }

    public static class g_2 {
        public interface a_2 {
            List<?> a(int index, p32 p, int[] ints);
        }
    }
}
