// Stand-in for the Yandex Mobile Ads SDK's com.yandex.mobile.ads.rewarded.Reward (not served): a rewarded ad's reward.
package com.yandex.mobile.ads.rewarded;

public interface Reward {
    String getType();

    int getAmount();
}
