// Stand-in for Google Mobile Ads NativeAd.OnNativeAdLoadedListener under the name
// nativead.NativeAdSource.NativeAdLoadedListener (onNativeAdLoaded(ad)); implemented by merged classes of app/ads.
package nativead;

import com.google.android.gms.internal.ads.j00;

public interface NativeAdSource {
    interface NativeAdLoadedListener {
        void onNativeAdLoaded(j00 nativeAd);
    }
}
