/*
 * Loads one ad through a callback object built in loadAd. The loaded ad, its load time and the
 * show state sit in public fields that App.onStart reads and writes. loadAd returns early while a
 * stored ad is under four hours old. Otherwise it builds a request with the ad unit id from
 * resources and starts the load by one of two paths, chosen by two runtime flags. The activity
 * lifecycle callbacks are all empty.
 */
package com.zenlavo.ads

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.LifecycleObserver
import app.ads.EventCallback
import com.artifex.mupdf.viewer.R
import com.google.android.gms.internal.ads.hj_2
import com.google.android.gms.internal.ads.jp_2
import com.google.android.gms.internal.ads.un_2
import com.google.android.gms.internal.ads.yg2
import q7.k
import s7.a_2
import s8.n_2
import w7.r_2
import java.util.Date

class AppOpenManager : LifecycleObserver, Application.ActivityLifecycleCallbacks {
    var appOpenAd: a_2? = null
    var loadCallback: a_2.a_3? = null
    lateinit var application: Application
    /**
     * Read by App.onStart, together with alertDialog, which that method assigns before showing its
     * loading dialog.
     */
    var isShowingAd = false

    /**
     * Epoch milliseconds of the last successful load; 0 until one succeeds.
     */
    var loadTime: Long = 0

    lateinit var alertDialog: Dialog

    fun loadAd() {
        val adLoadCallback: a_2.a_3 = object : a_2.a_3() {
            override fun c0(ad: a_2) {
                Log.d(LOG_TAG, "Open ads loaded")
                appOpenAd = ad
                val eventCallback = EventCallback(0)
                ad.e(eventCallback)
                // loadTime is set only on success, so a failed load keeps any earlier ad and its
                // age.
                loadTime = Date().time
            }

            override fun Z(loadAdError: k) {
                Log.d(LOG_TAG, "Open ads fail to load")
            }
        }

        if (appOpenAd != null) {
            val dateDifference: Long = Date().time - loadTime
            val numMilliSecondsPerHour: Long = 3600000
            // Example: an ad loaded 3 hours ago gives 10,800,000 < 14,400,000, so no new load
            // starts. After 5 hours a load starts and, on success, replaces appOpenAd.
            val wasLoadedRecently: Boolean = dateDifference < 4 * numMilliSecondsPerHour
            if (wasLoadedRecently) {
                return
            }
        }

        loadCallback = adLoadCallback
        val request = q7.e_2(q7.e_2.a_2())
        // application is lateinit and must be assigned before loadAd runs; otherwise this line
        // throws UninitializedPropertyAccessException.
        val adUnitId: String = application.getString(R.string.id_admob_open_ads)
        val context: Context = application.applicationContext
        n_2.j(
            context, "Context cannot be null.")
        n_2.d("#008 Must be called on the main UI thread.")
        un_2.a(context)
        if (((jp_2.d.d() as Boolean)) && (((r_2.d.c.a(un_2.ia) as Boolean)))) {
            a8.c_2.b.execute(yg2(context, adUnitId, request, adLoadCallback, 2))
        } else {
            hj_2(context, adUnitId, request.a, 3, adLoadCallback).a()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    companion object {
        @JvmField
        val LOG_TAG: String? = AppOpenManager::class.simpleName
    }
}
