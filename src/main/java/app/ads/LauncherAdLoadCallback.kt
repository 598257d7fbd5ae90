/*
 * Handles the result of the launcher interstitial request made in initAds: a loaded ad is stored
 * on the shared InterstitialAdLoader and the completion runs. On failure, if the launcher switch
 * is still on, it requests once more with the id_admob_full_launcher unit and hands the completion
 * to InterstitialLoadCallback; otherwise the completion runs at once.
 */
package app.ads

import android.content.Context
import android.util.Log
import com.artifex.mupdf.viewer.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class LauncherAdLoadCallback(
    private val launcher: InterstitialAdLoader,
    private val context: Context,
    private val showAd: Boolean,
    private val onLoadComplete: () -> Unit
) : b8.b_2() {

    override fun c0(ad: Any?) {
        Log.d(InterstitialAdLoader.TAG, "Ad launcher 2 was loaded.")
        launcher.interstitialAd = ad as b8.a_2
        launcher.interstitialAd?.f(EventBridge(0))
        onLoadComplete()
    }

    override fun Z(error: q7.k) {
        Log.d(InterstitialAdLoader.TAG, error.toString())
        Log.d(InterstitialAdLoader.TAG, "Ad launcher 2 was load failed.")
        // Because the field is cleared first, the null test below always passes.
        launcher.interstitialAd = null
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_inters_launcher") && showAd && launcher.interstitialAd == null) {
            val builder = q7.e_2.a_2()
            val request = q7.e_2(builder)
            val string = context.getString(R.string.id_admob_full_launcher)
            b8.a_2.c(
                context, string, request,
                InterstitialLoadCallback(launcher, onLoadComplete)
            )
        } else {
            onLoadComplete()
        }
    }
}
