/*
 * Keeps at most one loaded AdMob rewarded ad in a shared loader, and starts a new load after each
 * dismissal or when a show is asked for before an ad is ready. A load stores the ad in rewardedAd
 * on success and clears it on failure. Showing stores the close listener, registers the
 * full-screen callbacks and then shows the ad. The listener hears only the dismissal of an ad that
 * was shown, and the slot is cleared on dismissal or on a failure to show.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.datastore.preferences.protobuf.f_2
import app.galdarel.AdsTrackingHelper
import com.artifex.mupdf.viewer.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedAdLoader {

    @JvmField
    var rewardedAd: RewardedAd? = null
    /**
     * Overwritten by every showRewardedAd call, so only the most recent listener hears a
     * dismissal.
     */
    var closeListener: RewardedCloseListener? = null

    interface RewardedCloseListener {
        fun onAdClosed()
    }

    fun loadRewardedAd(context: Context) {
        val adRequest = AdRequest.Builder().build()
        RewardedAd.load(context, context.getString(R.string.id_admob_rewarded), adRequest, object : RewardedAdLoadCallback() {
            // No retry is scheduled here; the next showRewardedAd call starts a new load.
            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.d(TAG, loadAdError.toString())
                rewardedAd = null
                Log.d(TAG, "onAdFailedToLoad: 111")
            }

            override fun onAdLoaded(rewardedAd: RewardedAd) {
                Log.d(TAG, "Ad was loaded.")
                this@RewardedAdLoader.rewardedAd = rewardedAd
                rewardedAd.e(AdsTrackingHelper(1))
            }
        })
    }

    /**
     * When no ad is ready the listener is stored but not called for this request, so callers must
     * not wait on it.
     */
    fun showRewardedAd(activity: Activity, listener: RewardedCloseListener?) {
        closeListener = listener

        if (rewardedAd != null) {
            rewardedAd!!.d(object : f_2() {
                // The ad is cleared before the listener runs, and the next ad is then preloaded
                // with the activity as its context.
                override fun Y() {
                    Log.d(TAG, "Ad dismissed fullscreen content.")
                    rewardedAd = null
                    if (closeListener != null) closeListener!!.onAdClosed()
                    loadRewardedAd(activity)
                }

                // A failure to show clears the ad but neither calls the listener nor starts a
                // reload.
                override fun a0(adError: AdError) {
                    Log.e(TAG, "Ad failed to show fullscreen content.")
                    rewardedAd = null
                }

                override fun d0() {
                    Log.d(TAG, "Ad showed fullscreen content.")
                }

                override fun b0() {
                    Log.d(TAG, "Ad recorded an impression.")
                }

                override fun X() {
                    Log.d(TAG, "Ad was clicked.")
                }
            })

            if (rewardedAd != null) {
                rewardedAd!!.show(
                    activity,
                    AppCallbacks(1)
                )
            }
        } else {
            Log.d(TAG, "The rewarded ad wasn't ready yet.")
            loadRewardedAd(activity)
        }
    }

    /**
     * Holder.instance, Holder.INSTANCE and InstanceHolder.INSTANCE are all the same object.
     */
    class Holder {
        companion object {
            @JvmField
            val instance = RewardedAdLoader()

            @JvmField
            val INSTANCE = instance
        }
    }

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = Holder.instance
        }
    }

    companion object {
        @JvmField
        val TAG: String? = RewardedAdLoader::class.simpleName
    }
}
