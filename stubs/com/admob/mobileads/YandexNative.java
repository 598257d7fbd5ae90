// Stand-in for the AdMob-Yandex mediation adapter com.admob.mobileads.YandexNative (not served). Compile-only: the app
// never starts Yandex mediation, so the hand-over of the AdMob load callback does nothing.
package com.admob.mobileads;

public class YandexNative {
    public static void b(c8.b_2 callback) {
    }
}
