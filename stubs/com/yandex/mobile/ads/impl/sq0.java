// Stand-in for a Yandex Mobile Ads SDK internal (com.yandex.mobile.ads.impl.sq0; Yandex ads are not served).
// Compile-only: the app never initialises Yandex ads, so nothing here runs.
package com.yandex.mobile.ads.impl;


public class sq0 {
    public interface a_2 {
        void invoke(Object result);
    }

    public interface b_2<T> {
        void a(T item, xa0 event);
    }
}
