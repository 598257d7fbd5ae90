// Stand-in for a Google Mobile Ads internal: the app-open ad loader. a() starts the load and
// calls the callback's c0(ad) with a placeholder s7.a_2, or Z(error) when MobileAds.failLoads is set.
package com.google.android.gms.internal.ads;

import android.content.Context;
import com.google.android.gms.ads.MobileAds;

public class hj_2 {
    private final String adUnitId;
    private final s7.a_2.a_3 callback;

    public hj_2(Context context, String adUnitId, Object request, int orientation, s7.a_2.a_3 callback) {
        this.adUnitId = adUnitId;
        this.callback = callback;
    }

    public void a() {
        MobileAds.post(() -> {
            if (MobileAds.failLoads) {
                callback.Z(MobileAds.noFill());
            } else {
                callback.c0(new s7.a_2(adUnitId));
            }
        });
    }
}
