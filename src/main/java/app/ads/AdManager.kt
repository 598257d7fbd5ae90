/*
 * Holds one shared ad controller that starts the ads SDK once, preloads an interstitial, a
 * rewarded ad and app-open ads, and decides on each call whether to show the interstitial. initAds
 * must run first. It sets the start time used by the time rules, loads the regular interstitial,
 * and finally calls its callback once the optional launcher interstitial load ends or is skipped.
 * showInterstitial reads remote config switches and the local Ads_Open preference. On every path
 * that shows no ad, it calls the listener's onAdClosed before returning, so callers can always
 * continue from that callback.
 */
package app.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.ProcessLifecycleOwner
import com.artifex.mupdf.viewer.R
import com.zenlavo.ads.AppOpenManager
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.internal.ads.g90
import com.google.android.gms.internal.ads.gx
import com.google.android.gms.internal.ads.jp_2
import com.google.android.gms.internal.ads.un_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.util.concurrent.atomic.AtomicBoolean
import w7.m2_2
import w7.n2_2

class AdManager {
    /**
     * The preloaded interstitial; null until a load succeeds and set back to null when a load
     * fails, which lets loadInterstitial request a new one.
     */
    var interstitialAd: b8.a_2? = null
    var appOpenManager: AppOpenManager? = null
    /**
     * True while a request from loadInterstitial is pending, so repeated calls don't start a
     * second one.
     */
    var isLoading = false
    /**
     * Set to the init time in initAds; rules 1 and 3 measure distance_time_show_same_ads seconds
     * from it.
     */
    var lastFullScreenTime: Long = 0
    /**
     * Compared with getShowOtherAdsDelay in every show rule; at its starting value of 0 that check
     * passes for any positive delay.
     */
    var lastAdShownTime: Long = 0
    /**
     * Makes the body of initAds run only for the first caller, even across threads.
     */
    val initStarted = AtomicBoolean(false)

    class InstanceHolder {
        companion object {
            @JvmField
            val INSTANCE = AdManager()

            @JvmField
            val instance = INSTANCE
        }
    }

    // The same shared instance under the other holder names the callers use.
    class Holder {
        companion object {
            @JvmField
            val INSTANCE = InstanceHolder.INSTANCE

            @JvmField
            val instance = InstanceHolder.INSTANCE
        }
    }

    class SingletonHolder {
        companion object {
            @JvmField
            val INSTANCE = InstanceHolder.INSTANCE
        }
    }

    companion object {
        @JvmField
        val TAG: String = AdManager::class.java.simpleName

        val instance: AdManager
            get() = InstanceHolder.INSTANCE

        fun showInterstitial(activity: Activity, callback: OnAdClosedListener) =
            InstanceHolder.INSTANCE.showInterstitial(activity, callback)

        @JvmStatic
        fun getShowOtherAdsDelay(): Long {
            // Remote config holds seconds; times 1000 gives milliseconds, so 30 becomes 30000.
            return FirebaseRemoteConfig.getInstance().getLong("distance_time_show_other_ads") * 1000
        }
    }

    /**
     * Khởi tạo toàn bộ quảng cáo của app.
     * Phương thức có thể được gọi nhiều lần nhưng chỉ đảm bảo được khởi tạo một lần.
     * Các lần gọi sau sẽ bị bỏ qua.
     */
    fun initAds(application: Application, enableAds: Boolean, callback: () -> Unit) {
        // Only the call that flips the flag from false to true continues. The flag is never
        // cleared, so a later call with a different enableAds is ignored as well.
        if (!initStarted.compareAndSet(false, true)) {
            // Đã khởi tạo quảng cáo rồi, tránh gọi lại nhiều lần
            return
        }

        isLoading = false
        // Because the same-ad timer starts here, rules 1 and 3 show no interstitial until
        // distance_time_show_same_ads seconds after init.
        lastFullScreenTime = System.currentTimeMillis()

        if (enableAds) {
            // Khởi tạo MobileAds SDK
            val settings = n2_2.b()
            val lock = settings.a
            // Inside the settings lock, c is set only when neither c nor d is set yet, so only one
            // caller goes on to the initialization below.
            val shouldInitialize = synchronized(lock) {
                if (settings.c || settings.d) {
                    false
                } else {
                    settings.c = true
                    true
                }
            }
            if (shouldInitialize) {
                if (application == null) throw IllegalArgumentException("Context cannot be null.")
                synchronized(settings.e) {
                    try {
                        settings.a(application)
                        settings.f.z2(m2_2(settings))
                        settings.f.P3(gx())
                    } catch (e: RemoteException) {
                        a8.m_2.h("MobileAdsSettingManager initialization failed", e)
                    }
                    un_2.a(application)
                    // When both checked flags are true, the rest of the initialization is handed
                    // to an executor; otherwise it runs on the calling thread.
                    if (jp_2.a.d() as Boolean && w7.r_2.d.c.a(un_2.ha) as Boolean) {
                        a8.m_2.b("Initializing on bg thread")
                        a8.c_2.a.execute(g8.v_2(settings, 5, application))
                    } else if (jp_2.b.d() as Boolean && w7.r_2.d.c.a(un_2.ha) as Boolean) {
                        a8.c_2.b.execute(g90(settings, 7, application))
                    } else {
                        a8.m_2.b("Initializing on calling thread")
                        settings.c(application)
                    }
                }
            }

            // Thiết lập danh sách thiết bị test
            val list = ArrayList<String>()
            val testDeviceIds = listOf("A209475606B05E2BDF988495DD250BE6")
            list.clear()
            list.addAll(testDeviceIds)
            MobileAds.b(
                q7.o_2(
                    list
                )
            )

            // Load các loại quảng cáo khác
            loadInterstitial(application)
            RewardedAdLoader.Holder.INSTANCE.loadRewardedAd(application)
            // The app-open manager is created and registered for activity and process lifecycle
            // events whether or not is_show_open_ads is on; that switch only decides whether it
            // loads an ad now.
            val manager = AppOpenManager()
            manager.application = application
            application.registerActivityLifecycleCallbacks(manager)
            ProcessLifecycleOwner.get().lifecycle.addObserver(manager)
            appOpenManager = manager
            if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_open_ads")) {
                manager.loadAd()
            }
            AppLogTags.Holder.INSTANCE.initialize(application)
        }

        // Tải quảng cáo xen kẽ cho màn hình khởi động
        val loaderTag = InterstitialAdLoader.TAG
        // The launcher interstitial is requested only when its switch is on, ads are enabled and
        // the shared loader holds no ad. Otherwise the callback runs at once; when a request is
        // made, LauncherAdLoadCallback decides when it runs.
        val loader = InterstitialAdLoader.Holder.instance
        val onLoadComplete: () -> Unit = { callback() }
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_inters_launcher") && enableAds && loader.interstitialAd == null) {
            val builder = q7.e_2.a_2()
            val request = q7.e_2(builder)
            val string = application.getString(R.string.id_admob_full_launcher2)
            b8.a_2.c(
                application, string, request,
                LauncherAdLoadCallback(loader, application, enableAds, onLoadComplete)
            )
        } else {
            onLoadComplete()
        }
    }

    fun loadInterstitial(context: Context) {
        // Skips the load when interstitials are off, a load is pending or an ad is held. isLoading
        // clears on both success and failure, so after a failure the next call tries again.
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_ads") && !isLoading && interstitialAd == null) {
            isLoading = true
            val builder = q7.e_2.a_2()
            val request = q7.e_2(builder)
            val string = context.getString(R.string.id_admob_full)
            b8.a_2.c(context, string, request, object : b8.b_2() {
                override fun c0(ad: Any?) {
                    Log.d(TAG, "Ad was loaded.")
                    interstitialAd = ad as b8.a_2
                    interstitialAd?.f(AppCallbacks(0))
                    isLoading = false
                }

                override fun Z(error: q7.k) {
                    Log.d(TAG, error.toString())
                    interstitialAd = null
                    isLoading = false
                }
            })
        }
    }

    var pendingCallback: OnAdClosedListener? = null
    var isShowingAd = false
    var clickCount = 0

    fun showInterstitial(activity: Activity, callback: OnAdClosedListener) {
        // A false is_enable_ads in the Ads_Open preferences (default true) skips every ad and
        // remote config check.
        val isEnableAds = activity.getSharedPreferences("Ads_Open", 0)
            .getBoolean("is_enable_ads", true)
        if (!isEnableAds) {
            callback.onAdClosed()
            return
        }
        if (FirebaseRemoteConfig.getInstance().getBoolean("is_show_inter_ads")) {
            // Passes an EventParcel built from this manager and the activity before any rule is
            // checked, even if no ad is then shown.
            interstitialAd?.d(EventParcel(this, activity))
            if (interstitialAd != null) {
                val rule = FirebaseRemoteConfig.getInstance().getLong("rule_show_inter")
                // Rule 1 is time only; rule 2 is every Nth call; rule 3 needs both. Any other
                // value shows no ad and the callback is invoked at once.
                if (rule == 1L) {
                    val currentTimeMillis = System.currentTimeMillis()
                    // Example with distance_time_show_same_ads 60 and an other-ads delay of 30000:
                    // 45 s after init the first test fails (45000 < 60000) and the listener runs
                    // at once. At 70 s, with lastAdShownTime still 0, both tests pass and the ad
                    // shows.
                    if (currentTimeMillis - lastFullScreenTime >= FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads") * 1000 && currentTimeMillis - lastAdShownTime >= getShowOtherAdsDelay()) {
                        Log.d(TAG, "InterstitialAd will show")
                        // The listener is stored rather than called here; the three show branches
                        // are the only paths where onAdClosed is not run before returning.
                        pendingCallback = callback
                        interstitialAd?.g(activity)
                    } else {
                        Log.d(
                            TAG,
                            "InterstitialAd limit time"
                        )
                        callback.onAdClosed()
                    }
                } else if (rule == 2L) {
                    val clickLimit =
                        FirebaseRemoteConfig.getInstance()
                            .getLong("time_click_action")
                    // The counter rises on every call under this rule, even when the delay then
                    // blocks the ad, and resets only when an ad is shown. With time_click_action
                    // 3, calls one and two go straight to onAdClosed, and call three shows the ad
                    // if the delay has passed.
                    clickCount++
                    val currentTimeMillis = System.currentTimeMillis()
                    if (clickCount >= clickLimit && currentTimeMillis - lastAdShownTime >= getShowOtherAdsDelay()) {
                        clickCount = 0
                        Log.d(TAG, "InterstitialAd will show")
                        pendingCallback = callback
                        interstitialAd?.g(activity)
                    } else {
                        Log.d(
                            TAG,
                            "InterstitialAd limit by click"
                        )
                        callback.onAdClosed()
                    }
                } else if (rule == 3L) {
                    val clickLimit =
                        FirebaseRemoteConfig.getInstance()
                            .getLong("time_click_action")
                    // Shares the rule 2 counter but needs all three tests. A call blocked only by
                    // time leaves the count at or above the limit, so the first later call that
                    // passes both time tests shows the ad.
                    clickCount++
                    val currentTimeMillis = System.currentTimeMillis()
                    if (currentTimeMillis - lastFullScreenTime >= FirebaseRemoteConfig.getInstance().getLong("distance_time_show_same_ads") * 1000 && currentTimeMillis - lastAdShownTime >= getShowOtherAdsDelay() && clickCount >= clickLimit) {
                        clickCount = 0
                        Log.d(TAG, "InterstitialAd will show")
                        pendingCallback = callback
                        interstitialAd?.g(activity)
                    } else {
                        Log.d(
                            TAG,
                            "InterstitialAd limit time and click"
                        )
                        callback.onAdClosed()
                    }
                } else {
                    callback.onAdClosed()
                }
            } else {
                Log.d(TAG, "InterstitialAd null")
                // A missing ad starts a load for later calls, but this call still continues
                // without an ad.
                loadInterstitial(activity)
                callback.onAdClosed()
            }
        } else {
            callback.onAdClosed()
        }
    }

    fun showInterstitialAd(activity: Activity, callback: OnAdClosedListener) = showInterstitial(activity, callback)

    fun interface OnAdClosedListener {
        fun onAdClosed()
    }
}
