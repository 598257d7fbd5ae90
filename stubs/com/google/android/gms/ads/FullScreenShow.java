// Helper of the Google Mobile Ads stand-ins (no SDK class): plays a full-screen ad show in the
// SDK's callback order: d0() shown and b0() impression at once, then (rewarded) the reward, then
// Y() dismissed, posted to the main thread.
package com.google.android.gms.ads;

import androidx.datastore.preferences.protobuf.f_2;

public final class FullScreenShow {
    private FullScreenShow() {}

    public static void show(f_2 callback, Runnable reward) {
        if (callback != null) {
            callback.d0();
            callback.b0();
        }
        MobileAds.post(() -> {
            if (reward != null) reward.run();
            if (callback != null) callback.Y();
        });
    }
}
