/*
 * Handles a native ad passed to f for NativeAdManager. It hands an AnalyticsEventHelper of kind 0
 * to nativeAd.l, fills adView and replaces frameLayout's children with root. For
 * screen_language_clicked it stores the ad in outerRef.pendingAd and calls startBindTimer when
 * outerRef.awaitingAd is set. shimmerAd stays visible only while outerRef.adLoader?.a() returns
 * true, and a null loader hides it.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.j00

class NativeAdLoadedCallback(
    val outerRef: NativeAdManager,
    val adView: NativeAdView,
    val frameLayout: FrameLayout,
    val root: View,
    val screenCode: String,
    val activity: Activity,
    val shimmerAd: ShimmerFrameLayout
) : f8.b_2.c_2 {

    override fun f(nativeAd: j00) {
        nativeAd.l(AnalyticsEventHelper(0))
        NativeAdManager.populateNativeAdView(nativeAd, adView)
        frameLayout.removeAllViews()
        frameLayout.addView(root)
        if (screenCode == "screen_language_clicked") {
            outerRef.pendingAd = nativeAd
            if (outerRef.awaitingAd) {
                outerRef.startBindTimer(activity)
            }
        }
        // This check comes after the view swap and the pendingAd store, so both are kept when a
        // destroyed activity makes f call nativeAd.k() and skip the shimmer update.
        if (activity.isDestroyed) {
            nativeAd.k()
            return
        }
        if (outerRef.adLoader?.a() == true) {
            shimmerAd.visibility = View.VISIBLE
            shimmerAd.startShimmer()
        } else {
            shimmerAd.visibility = View.GONE
            shimmerAd.stopShimmer()
        }
    }
}
