// Stand-in for the Yandex Mobile Ads SDK's com.yandex.mobile.ads.common.InitializationListener (not served).
package com.yandex.mobile.ads.common;

public interface InitializationListener {
    void onInitializationCompleted();
}
