/*
 * One shared instance sits in Holder.INSTANCE. initialize keeps the Application from its first
 * call and logs the package name once.
 */
package app.ads

import android.app.Application
import android.util.Log

/**
 * Log tag of the ad code and the one-time ads logging setup that AdManager.initAds runs after the
 * SDK init.
 */
class AppLogTags {
    var application: Application? = null
        private set

    fun initialize(application: Application) {
        // Later calls, even with a different Application, leave the first one in place and log
        // nothing.
        if (this.application != null) return
        this.application = application
        Log.d(TAG, "Ads initialized for " + application.packageName)
    }

    /** Marker of the callbacks that log under this tag. */
    interface LogListener

    class Holder {
        companion object {
            @JvmField
            val INSTANCE = AppLogTags()
        }
    }

    companion object {
        const val TAG = "AppLogTags"
    }
}
