/*
 * Loads an AdMob banner into an activity's banner container and shows a shimmer placeholder while
 * the request runs. The banner appears only when both the local Ads_Open preference and the remote
 * config flag allow it; otherwise the container is hidden and nothing loads. One shared loader is
 * reached through several holder aliases, and it keeps only the most recent AdView, so each load
 * replaces the previous one.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.artifex.mupdf.viewer.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class BannerAdLoader {
    /**
     * Assigned only when a banner is actually built, so reading it before that, or after a call
     * that found ads disabled, throws UninitializedPropertyAccessException.
     */
    lateinit var adBanner: AdView

    fun loadBanner(activity: Activity) {
        // Returns before any view lookup so a closing screen is left alone.
        if (activity.isDestroyed || activity.isFinishing) return

        val bannerContainer = activity.findViewById<LinearLayout>(R.id.banner_container)
        val shimmerLayout = activity.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)

        val adsPrefs = activity.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        // Ads count as enabled when the preference has never been written.
        val isEnable = adsPrefs.getBoolean("is_enable_ads", true)

        if (!isEnable || !FirebaseRemoteConfig.getInstance().getBoolean("is_show_banner_ads")) {
            bannerContainer.visibility = View.GONE
            return
        }

        // Create banner ad
        adBanner = AdView(activity)
        adBanner.setAdSize(AdSize.h)
        adBanner.setAdUnitId(activity.getString(R.string.id_admob_banner))

        // Clearing first stops repeated calls from stacking several banners in the container.
        bannerContainer.removeAllViews()
        bannerContainer.addView(adBanner)

        // Use Google Mobile Ads standard request
        val adRequest = AdRequest.Builder().build()
        adBanner.loadAd(adRequest)
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()

        // Revenue goes through ActionDispatcher, and the ad listener receives both the shimmer and
        // the container views.
        adBanner.setOnPaidEventListener(ActionDispatcher(0))
        adBanner.setAdListener(BannerAdListener(shimmerLayout, bannerContainer))
    }

    /**
     * Holder.instance, Holder.INSTANCE, both BannerHolder fields and the companion instance all
     * refer to this one object.
     */
    class Holder {
        companion object {
            @JvmField
            val instance = BannerAdLoader()

            @JvmField
            val INSTANCE = instance
        }
    }

    class BannerHolder {
        companion object {
            @JvmField
            val INSTANCE = Holder.instance

            @JvmField
            val instance = Holder.instance
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val STATE = DEFAULT_CODE

        val instance: BannerAdLoader
            get() = Holder.instance
        private val TAG = BannerAdLoader::class.simpleName
    }
}
