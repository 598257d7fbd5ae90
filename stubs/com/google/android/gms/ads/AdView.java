// Stand-in for Google Mobile Ads com.google.android.gms.ads.AdView (banner). loadAd shows the
// "Ad" placeholder and calls the AdListener's loaded callback e(), or b(error) when
// MobileAds.failLoads is set.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private q7.c_2 adListener;
    private Object onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdSize(AdSize size) { this.adSize = size; }

    public AdSize getAdSize() { return adSize; }

    public void setAdUnitId(String id) { this.adUnitId = id; }

    public String getAdUnitId() { return adUnitId; }

    public void setAdListener(q7.c_2 listener) { this.adListener = listener; }

    public void setOnPaidEventListener(Object listener) { this.onPaidEventListener = listener; }

    public void loadAd(q7.e_2 request) {
        MobileAds.post(() -> {
            if (MobileAds.failLoads) {
                if (adListener != null) adListener.b(MobileAds.noFill());
                return;
            }
            removeAllViews();
            // With no ad size set this falls back to a 50 dp height. The SDK's loadAd instead
            // throws IllegalStateException when the ad size or ad unit id is unset.
            int height = adSize == null ? 50 : adSize.getHeight();
            float density = getResources().getDisplayMetrics().density;
            addView(MobileAds.placeholderView(getContext()),
                    new LayoutParams(LayoutParams.MATCH_PARENT, (int) (height * density)));
            if (adListener != null) {
                adListener.e();
                adListener.c();
            }
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
