/*
 * Runs AdManager.initAds after a consent step: with ads off if an error arrives, and with ads on
 * if the consent check passes; initAds ignores whichever call comes second.
 */
package app.ads

import android.app.Application
import android.util.Log

class ConsentLoadCallback(
    private val owner: AdManager,
    private val application: Application,
    private val onConsentLoaded: () -> Unit,
    private val consentInfo: db.c_2
) : db.b_2.a_2 {

    override fun a(e: db.e_2?) {
        if (e != null) {
            owner.initAds(application, false, onConsentLoaded)
            Log.w(AdManager.TAG, "${e.a}: ${e.b}")
        }
        if ((consentInfo as g9.e1_2).a()) {
            owner.initAds(application, true, onConsentLoaded)
        }
    }
}
