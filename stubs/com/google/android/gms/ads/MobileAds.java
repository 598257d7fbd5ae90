// Stand-in for Google Mobile Ads (AdMob) com.google.android.gms.ads.MobileAds, plus the shared
// behaviour of every ad stand-in here.
//
// SETTING: MobileAds.failLoads (initially the system property ads.failLoads). false (default): every load (interstitial, app-open, rewarded,
// banner, native) delivers a plain placeholder ad at once (posted to the main thread, as the SDK
// calls back there). true: every load fails with a "No fill" LoadAdError, so the no-fill paths run.
// Full-screen ads call the FullScreenContentCallback in the SDK's order: d0() shown, b0()
// impression, (rewarded: the reward listener), then Y() dismissed.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MobileAds {
    /** true: every ad load fails (no fill). Starts from the system property ads.failLoads. */
    public static volatile boolean failLoads = Boolean.getBoolean("ads.failLoads");

    private static q7.o_2 requestConfiguration;

    /** setRequestConfiguration */
    public static void b(q7.o_2 configuration) {
        // No stub here reads the stored configuration, so its settings change nothing, unlike
        // MobileAds.setRequestConfiguration.
        requestConfiguration = configuration;
    }

    /** The no-fill error every failed load reports. */
    public static LoadAdError noFill() {
        return new LoadAdError(3, "No fill.", "com.google.android.gms.ads");
    }

    /** Runs the SDK callback on the main thread, as the SDK does. */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /** The placeholder an ad view shows: a solid-colour view with the word "Ad". */
    public static View placeholderView(Context context) {
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(Color.rgb(0x42, 0x85, 0xF4));
        view.setMinHeight(150);
        return view;
    }
}
