/*
 * Writes AdManager's shared fields as the ad runs: d0 sets isShowingAd, while Y and a0 both clear
 * it and the stored ad, take and run the pending callback once, and start loading the next
 * interstitial.
 */
package app.ads

import android.app.Activity
import android.util.Log

/**
 * The interstitial's full-screen callback set by AdManager.showInterstitial: on dismissal (or a
 * failed show) the ad is dropped, the waiting callback runs and the next ad is loaded.
 */
class EventParcel(private val manager: AdManager, private val activity: Activity) :
    androidx.datastore.preferences.protobuf.f_2() {

    override fun d0() {
        manager.isShowingAd = true
    }

    override fun Y() {
        Log.d(AdManager.TAG, "InterstitialAd dismissed")
        manager.isShowingAd = false
        manager.interstitialAd = null
        // Rules 1 and 3 measure distance_time_show_same_ads from the end of the last interstitial.
        manager.lastFullScreenTime = System.currentTimeMillis()
        // The callback is cleared before it runs, so a callback that sets a new pendingCallback
        // keeps it. The same callback never runs twice.
        val callback = manager.pendingCallback
        manager.pendingCallback = null
        callback?.onAdClosed()
        manager.loadInterstitial(activity)
    }

    override fun a0(error: com.google.android.gms.ads.AdError) {
        Log.d(AdManager.TAG, "InterstitialAd failed to show: $error")
        // Unlike Y, a failed show leaves lastFullScreenTime unchanged, so spacing still counts
        // from the last ad actually dismissed.
        manager.isShowingAd = false
        manager.interstitialAd = null
        val callback = manager.pendingCallback
        manager.pendingCallback = null
        callback?.onAdClosed()
        manager.loadInterstitial(activity)
    }
}
