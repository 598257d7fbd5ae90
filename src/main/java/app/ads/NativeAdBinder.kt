/*
 * Binds a loaded native ad into its view and puts that view into the frame. It then either passes
 * the ad to k() when the activity is destroyed, or drives the shimmer placeholder from the loader
 * state.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.j00

class NativeAdBinder(
    private val controller: NativeAdManager,
    private val adView: NativeAdView,
    private val frameLayout: FrameLayout,
    private val cardView: View,
    private val activity: Activity,
    private val shimmerFrameLayout: ShimmerFrameLayout
) : f8.b_2.c_2 {

    override fun f(nativeAd: j00) {
        NativeAdManager.populateNativeAdView(nativeAd, adView)
        frameLayout.removeAllViews()
        frameLayout.addView(cardView)

        // The view is swapped in before this check, so the card is added even when the activity is
        // already destroyed.
        if (activity.isDestroyed) {
            nativeAd.k()
        } else {
            // Keep the shimmer running while the loader is still busy
            val adLoader = controller.adLoader
            // A null adLoader counts as not loading, so the shimmer is hidden and stopped;
            // visibility and the shimmer animation always change together.
            if (adLoader?.a() == true) {
                shimmerFrameLayout.visibility = View.VISIBLE
                shimmerFrameLayout.startShimmer()
            } else {
                shimmerFrameLayout.visibility = View.GONE
                shimmerFrameLayout.stopShimmer()
            }
        }
    }
}
