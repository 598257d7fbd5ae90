/*
 * Holds a slot for the current interstitial ad and its listener on one shared instance reached
 * through Holder; both fields start as null and nothing in this class fills them.
 */
package app.ads

class InterstitialAdLoader {

    var interstitialAd: b8.a_2? = null
    var listener: InterstitialListener? = null


    interface InterstitialListener

    object Holder {
        @JvmField
        val instance = InterstitialAdLoader()
    }

    companion object {
        @JvmField
        val TAG: String? = InterstitialAdLoader::class.simpleName
    }
}
