/*
 * Y clears the manager's ad, resets isShowingAd and loads the next ad, then dismisses the
 * manager's dialog only while the activity is alive and the dialog is showing; d0 sets
 * isShowingAd, and a0 ignores the error.
 */
package app.ads

import android.app.Activity
import com.zenlavo.ads.AppOpenManager

class AppOpenCallback(private val manager: AppOpenManager, private val activity: Activity) :
    androidx.datastore.preferences.protobuf.f_2() {
    override fun Y() {
        manager.appOpenAd = null
        manager.isShowingAd = false
        manager.loadAd()
        if (activity.isFinishing || activity.isDestroyed) return
        if (manager.alertDialog.isShowing) {
            manager.alertDialog.dismiss()
        }
    }

    override fun a0(adError: q7.b_2) {
    }

    override fun d0() {
        manager.isShowingAd = true
    }
}
