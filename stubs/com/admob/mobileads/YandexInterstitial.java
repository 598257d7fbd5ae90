// Stand-in for the AdMob-Yandex mediation adapter com.admob.mobileads.YandexInterstitial (not served). Compile-only: the app
// never starts Yandex mediation, so the hand-over of the AdMob load callback does nothing.
package com.admob.mobileads;

public class YandexInterstitial {
    public static void b(admediation.MediationCallback callback) {
    }
}
