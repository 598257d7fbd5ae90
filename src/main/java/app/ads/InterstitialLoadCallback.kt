/*
 * Receives the interstitial load result, storing the loaded ad on holder or clearing it on
 * failure, and calls onFinished in both cases.
 */
package app.ads

import android.util.Log

class InterstitialLoadCallback(val holder: InterstitialAdLoader, val onFinished: () -> Unit) :
    b8.b_2() {

    override fun c0(ad: Any?) {
        ad as b8.a_2
        Log.d(InterstitialAdLoader.TAG, "Ad launcher was loaded.")
        holder.interstitialAd = ad

        ad.f(AdEventTracker(0))
        onFinished.invoke()
    }

    override fun Z(error: q7.k) {
        Log.d(InterstitialAdLoader.TAG, error.toString())
        holder.interstitialAd = null
        onFinished.invoke()
    }
}
