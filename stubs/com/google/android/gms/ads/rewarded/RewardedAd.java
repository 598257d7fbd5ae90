// Stand-in for Google Mobile Ads com.google.android.gms.ads.rewarded.RewardedAd: static load(...)
// delivers a placeholder ad through RewardedAdLoadCallback.onAdLoaded, or onAdFailedToLoad when
// MobileAds.failLoads is set; d(cb) = setFullScreenContentCallback; e(listener) =
// setOnPaidEventListener; show(activity, listener) calls d0(), b0(), the reward (1 "Reward"), Y().
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import adevents.OnRewardEarnedListener;
import androidx.datastore.preferences.protobuf.f_2;
import com.google.android.gms.ads.FullScreenShow;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.e02;

public class RewardedAd {
    private final String adUnitId;
    private f_2 callback;
    private Object onPaidEventListener;

    protected RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static void load(Context context, String adUnitId, q7.e_2 request, RewardedAdLoadCallback loadCallback) {
        // The context and request are ignored and nothing is checked for null. The SDK's load
        // rejects a null context, ad unit id, request or callback.
        MobileAds.post(() -> {
            if (MobileAds.failLoads) {
                loadCallback.onAdFailedToLoad(MobileAds.noFill());
            } else {
                loadCallback.onAdLoaded(new RewardedAd(adUnitId));
            }
        });
    }

    public String getAdUnitId() { return adUnitId; }

    public void d(f_2 fullScreenContentCallback) {
        this.callback = fullScreenContentCallback;
    }

    public void e(Object listener) {
        this.onPaidEventListener = listener;
    }

    public void show(Activity activity, OnRewardEarnedListener rewardListener) {
        FullScreenShow.show(callback, rewardListener == null ? null
                : () -> rewardListener.onRewardEarned(new e02(1, "Reward")));
    }
}
