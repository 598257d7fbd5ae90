/*
 * A Runnable whose kind picks the work: kind 0 shows an app-open ad on the activity with an
 * AppOpenCallback, and any other kind passes target, payload and extra to zz0.b. The arguments are
 * untyped and cast at run time, so mismatched ones throw ClassCastException.
 */
package app.ads

import android.app.Activity
import android.content.Context
import com.zenlavo.ads.AppOpenManager
import com.yandex.mobile.ads.impl.js
import com.yandex.mobile.ads.impl.zz0

class DeferredTask(
    private val target: Any,
    private val payload: Any,
    private val extra: Any,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // Attach the callback and show the app-open ad
                val m = target as AppOpenManager
                val cb = payload as androidx.datastore.preferences.protobuf.f_2
                val act = extra as Activity
                // The callback is set through d before f shows the ad; a null appOpenAd skips both
                // calls, and a payload that is not an AppOpenCallback throws.
                m.appOpenAd?.d(cb as AppOpenCallback)
                m.appOpenAd?.f(act)
            }
            else -> {
                val ctx = payload as Context
                val cfg = extra as js
                zz0.b(target as zz0, ctx, cfg)
            }
        }
    }
}
