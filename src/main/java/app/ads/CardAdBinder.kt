/*
 * Shows a loaded native ad inside a card. It attaches an AdEventHandler for paid events, fills the
 * NativeAdView and puts the card into the now-visible frame. It then either hands the ad to k() if
 * the activity is destroyed, or sets the loading row's visibility from the loader state.
 */
package app.ads

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.j00

class CardAdBinder(
    private val frameLayout: FrameLayout,
    private val controller: NativeAdManager,
    private val adView: NativeAdView,
    private val cardView: CardView,
    private val activity: Activity,
    private val viewLoading: LinearLayout,
) : f8.b_2.c_2 {
    override fun f(nativeAd: j00) {
        // Report paid events of this ad
        nativeAd.l(AdEventHandler(0))
        frameLayout.visibility = View.VISIBLE
        NativeAdManager.populateNativeAdView(nativeAd, adView)
        frameLayout.removeAllViews()
        frameLayout.addView(cardView)

        // The views are populated before this check, so the card has already been added even when
        // the activity is destroyed.
        if (activity.isDestroyed) {
            nativeAd.k()
        } else {
            val adLoader = controller.adLoader
            // A null adLoader compares unequal to true, so the loading row is hidden in that case;
            // it stays visible and on top only while adLoader.a() returns true.
            if (adLoader?.a() == true) {
                viewLoading.visibility = View.VISIBLE
                viewLoading.bringToFront()
            } else {
                viewLoading.visibility = View.GONE
            }
        }
    }
}
