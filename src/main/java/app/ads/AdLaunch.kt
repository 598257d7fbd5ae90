package app.ads

import android.app.Activity
import android.content.Intent

// Show interstitial ad, then start the intent and close the current Activity
fun Activity.startActivityCloseShowAds(intent: Intent) {
    AdManager.InstanceHolder.INSTANCE.showInterstitial(
        this, MultiRoleCallback(
            this,
            0,
            intent
        )
    )
}

/**
 * Same interstitial gate, but the intent goes to MultiActionCallback instead of MultiRoleCallback.
 */
fun Activity.startActivityAfterAd(intent: Intent) {
    AdManager.InstanceHolder.INSTANCE.showInterstitial(
        this,
        MultiActionCallback(this, 0, intent)
    )
}
