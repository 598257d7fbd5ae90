// Stand-in for the AdMob-Yandex mediation adapter com.admob.mobileads.YandexRewarded (not served). Compile-only: the app
// never starts Yandex mediation, so the hand-over of the AdMob load callback does nothing.
package com.admob.mobileads;

public class YandexRewarded {
    public static void b(app.mediation.RewardedCallback callback) {
    }
}
