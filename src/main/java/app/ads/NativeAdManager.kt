/*
 * Loads native ads into screen containers and binds their assets to on-screen views. Each load
 * method first checks a shared-preferences switch, the activity's state and a remote-config flag
 * picked by screen tag. It then inflates a layout holding a NativeAdView, shows a shimmer or
 * loading view, and gets an object from d_2.a_2 with the ad unit id. It gives that object an ad
 * handler and a c_2 listener, builds the value stored in adLoader and calls b on it. On success
 * the handler empties the caller's native_ad_container, fills the ad view with
 * populateNativeAdView and adds it. A held ad can instead be bound after a 300 ms delay through
 * startBindTimer, and the nested holders expose one shared instance whose fields all their callers
 * share.
 */
package app.ads

import android.app.Activity
import android.os.CountDownTimer
import android.os.RemoteException
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.artifex.mupdf.viewer.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.kq
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import a8.m_2
import app.ads2.AdDataHolder
import app.ads2.AdNativeLanguageBinding
import app.ads2.DialogExitBinding
import app.ads2.NativeAdHolder
import app.ads2.ScreenLanguageBinding
import app.ads2.ScreenPermissionBinding
import app.intro.IntroMediumBinding
import app.intro.IntroSmallBinding
import f8.b_2
import q7.c_2
import q7.d_2
import q7.e_2
import q7.k
import q7.s_2
import w7.h3_2

/**
 * Native Ads Manager
 */
class NativeAdManager {
    /**
     * Holds the value built by the most recent load call of any kind; every load method overwrites
     * it, including each retry in loadLanguageAd.
     */
    var adLoader: d_2? = null
    /**
     * Read by startBindTimer, which binds it after a delay when it is non-null; the
     * "screen_language_clicked" tag in both tag-based loaders clears it to null.
     */
    var pendingAd: b_2? = null
    /**
     * Set to true by startBindTimer when no ad is held, and reset to false by the
     * "screen_language_clicked" tag before a new load.
     */
    var awaitingAd = false

    // ========================================
    // MAIN LOAD METHOD (no callback)
    // ========================================

    // The intro screens pass these by name (context, nativeContainer, container_id).
    fun loadNativeAd(context: Activity, nativeContainer: View?, container_id: String) {
        // Nothing reports back to the caller. When nativeContainer is null the container and
        // shimmer are looked up in the whole activity, otherwise only inside nativeContainer;
        // either way both must exist there, because the later member calls on these platform-typed
        // results throw on null.
        val activity = context
        val customView = nativeContainer
        val screenTag = container_id
        // Mode 0 is private; a missing key counts as enabled, so ads run until is_enable_ads is
        // stored as false. Every gate here returns without touching any view.
        if (!activity.getSharedPreferences("Ads_Open", 0).getBoolean("is_enable_ads", true)) return
        // Checked before any inflation, so no layout work is done for an activity that is going
        // away.
        if (activity.isDestroyed || activity.isFinishing) return

        val binding: androidx.viewbinding.ViewBinding

        // Picks both the layout and the remote-config flag for the tag. Some tags share a flag:
        // "screen_intro_small_1" and "screen_intro_medium_1" both read is_show_native_intro_1 and
        // differ only in layout, and the three language tags all go through
        // isNativeLanguageEnabled. A tag not listed returns before the shimmer starts.
        when (screenTag) {
            "screen_intro_small_1" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_intro_1")) return
                binding = IntroSmallBinding.inflate(activity.layoutInflater)
            }

            "screen_intro_small_3" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_intro_3")) return
                binding = IntroSmallBinding.inflate(activity.layoutInflater)
            }

            "screen_intro_medium_1" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_intro_1")) return
                binding = IntroMediumBinding.inflate(activity.layoutInflater)
            }

            "screen_intro_medium_3" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_intro_3")) return
                binding = IntroMediumBinding.inflate(activity.layoutInflater)
            }

            "screen_permission" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_permission")) return
                binding = ScreenPermissionBinding.inflate(activity.layoutInflater)
            }

            "screen_new_permission" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_new_permission")) return
                binding = ScreenPermissionBinding.inflate(activity.layoutInflater)
            }

            "screen_language" -> {
                if (!isNativeLanguageEnabled()) return
                binding = ScreenLanguageBinding.inflate(activity.layoutInflater)
            }

            "screen_language_new" -> {
                if (!isNativeLanguageEnabled()) return
                binding = AdNativeLanguageBinding.inflateBinding(activity.layoutInflater)
            }

            "screen_language_clicked" -> {
                if (!isNativeLanguageEnabled()) return
                // Drops any held ad and the waiting state before a fresh load, so a later
                // startBindTimer finds pendingAd null and sets awaitingAd again instead of binding
                // the dropped ad.
                awaitingAd = false
                pendingAd = null

                binding = ScreenLanguageBinding.inflate(activity.layoutInflater)
            }

            "screen_setting" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_setting")) return
                binding = ScreenLanguageBinding.inflate(activity.layoutInflater)
            }

            "screen_done" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_done")) return
                binding = ScreenLanguageBinding.inflate(activity.layoutInflater)
            }

            "dialog_exit_app" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_exit_dialog")) return
                binding = DialogExitBinding.inflate(activity.layoutInflater)
            }

            "screen_more_tool" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_more_tool")) return
                // Inflated with no parent; the required-view check below runs on this detached
                // tree before it is wrapped.
                val moreToolView = activity.layoutInflater.inflate(R.layout.ad_native_admob, null, false)
                // Every required child view must be present in the layout
                val missingId = when {
                    ViewBindings.findChildViewById<ImageView>(moreToolView, R.id.imgIcon) == null -> R.id.imgIcon
                    ViewBindings.findChildViewById<TextView>(moreToolView, R.id.tvAds) == null -> R.id.tvAds
                    ViewBindings.findChildViewById<TextView>(moreToolView, R.id.tvMessageAds) == null -> R.id.tvMessageAds
                    ViewBindings.findChildViewById<TextView>(moreToolView, R.id.tvOpenAds) == null -> R.id.tvOpenAds
                    ViewBindings.findChildViewById<TextView>(moreToolView, R.id.tvTitleAds) == null -> R.id.tvTitleAds
                    ViewBindings.findChildViewById<NativeAdView>(moreToolView, R.id.unifiedAdView) == null -> R.id.unifiedAdView
                    else -> null
                }
                if (missingId != null) {
                    throw NullPointerException(
                        "Missing required view with ID: " + moreToolView.resources.getResourceName(missingId)
                    )
                }
                // The layout's root must be a CardView; any other root type throws
                // ClassCastException here.
                binding = AdDataHolder(moreToolView as CardView)
            }

            else -> return
        }

        val adView = binding.root
        // Looked up in the freshly inflated tree, not on screen; this is the view the ad handler
        // fills and attaches.
        val nativeAdView = adView.findViewById<NativeAdView>(R.id.unifiedAdView)
        val adRoot = if (customView == null) {
            activity.findViewById<FrameLayout>(R.id.native_ad_container)
        } else {
            customView.findViewById<FrameLayout>(R.id.native_ad_container)
        }
        val shimmerLayout = if (customView == null) {
            activity.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)
        } else {
            customView.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)
        }

        // Shown before the request and hidden only by the listener's two overrides below.
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()

        // Picks the ad unit string resource per tag. It lists the same thirteen tags as the layout
        // switch, so its else is never reached for a tag that got this far. Pairs share ids: both
        // intro_1 tags use id_admob_native_intro_1, both permission tags use
        // id_admob_native_permission, and "screen_language" with "screen_language_clicked" use
        // id_admob_native_language, while "screen_language_new" has its own.
        val adBuilder = when (screenTag) {
            "screen_intro_small_1" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_intro_1)
            )

            "screen_intro_small_3" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_intro_3)
            )

            "screen_intro_medium_1" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_intro_1)
            )

            "screen_intro_medium_3" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_intro_3)
            )

            "screen_permission" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_permission)
            )

            "screen_new_permission" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_permission)
            )

            "screen_setting" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_setting)
            )

            "screen_done" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_done)
            )

            "dialog_exit_app" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_exit)
            )

            "screen_language_new" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_language_new)
            )

            "screen_more_tool" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_more_tool)
            )

            "screen_language_clicked" -> {
                d_2.a_2(
                    activity,
                    activity.getString(R.string.id_admob_native_language)
                )
            }

            "screen_language" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_language)
            )

            else -> return
        }

        // Runs with each delivered ad: the container is emptied first so that only this ad view
        // remains, then the view is filled before it is attached.
        adBuilder.b { nativeAdData ->
            adRoot.removeAllViews()
            populateNativeAdView(nativeAdData, nativeAdView)
            // ad_native_admob (screen_more_tool) holds the ad view inside its card: it leaves the card for the container.
            (nativeAdView.parent as? ViewGroup)?.removeView(nativeAdView)
            adRoot.addView(nativeAdView)
        }

        // Both overrides only hide and stop the shimmer; the failure override leaves the container
        // untouched, so whatever it held before stays on screen.
        adBuilder.c(
            object : c_2() {
                override fun b(error: k) {
                    shimmerLayout.visibility = View.GONE
                    shimmerLayout.stopShimmer()
                }

                override fun e() {
                    shimmerLayout.visibility = View.GONE
                    shimmerLayout.stopShimmer()
                }
            }
        )

        // Native ad options with default video options
        val videoOptions = s_2(s_2.a_2())
        // If this call throws RemoteException, the exception goes to m_2.h and the method still
        // goes on to the build and b calls below.
        try {
            adBuilder.b.j2(kq(4, false, -1, false, 1, h3_2(videoOptions), false, 0, 0, false, 0))
        } catch (e: RemoteException) {
            m_2.h("Failed to specify native ad options", e)
        }
        val loader = adBuilder.a()
        // Stored in the shared field before b is called on it, replacing whatever an earlier load
        // left there.
        adLoader = loader
        loader.b(e_2(e_2.a_2()))
    }

    fun loadNativeAdWithCallback(
        activity: Activity,
        customView: View,
        screenTag: String,
        callback: () -> Int
    ) {
        // Same flow as loadNativeAd, except that customView is required and the callback marks the
        // end: it runs when a gate stops the load, after the ad view is added, or from the
        // listener's failure override. Its tag list omits "screen_setting" and "screen_more_tool".
        // Mode 0 is private and a missing key counts as enabled.
        if (!activity.getSharedPreferences("Ads_Open", 0).getBoolean("is_enable_ads", true)) {
            callback()
            return
        }
        // A finishing or destroyed activity still gets its callback, so a caller waiting on it can
        // move on.
        if (activity.isDestroyed || activity.isFinishing) { callback(); return }

        val binding: androidx.viewbinding.ViewBinding

        when (screenTag) {
            "screen_intro_small_1" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_intro_1")) { callback(); return }
                binding = IntroSmallBinding.inflate(activity.layoutInflater)
            }

            "screen_intro_small_3" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_intro_3")) { callback(); return }
                binding = IntroSmallBinding.inflate(activity.layoutInflater)
            }

            "screen_intro_medium_1" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_intro_1")) { callback(); return }
                binding = IntroMediumBinding.inflate(activity.layoutInflater)
            }

            "screen_intro_medium_3" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_intro_3")) { callback(); return }
                binding = IntroMediumBinding.inflate(activity.layoutInflater)
            }

            "screen_permission" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_permission")) { callback(); return }
                binding = ScreenPermissionBinding.inflate(activity.layoutInflater)
            }

            "screen_new_permission" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_new_permission")) { callback(); return }
                binding = ScreenPermissionBinding.inflate(activity.layoutInflater)
            }

            "screen_language" -> {
                // Every tag calls the callback when its flag is off.
                if (!isNativeLanguageEnabled()) {
                    callback()
                    return
                }
                binding = ScreenLanguageBinding.inflate(activity.layoutInflater)
            }

            "screen_language_new" -> {
                if (!isNativeLanguageEnabled()) {
                    callback()
                    return
                }
                binding = AdNativeLanguageBinding.inflateBinding(activity.layoutInflater)
            }

            "screen_language_clicked" -> {
                if (!isNativeLanguageEnabled()) {
                    callback()
                    return
                }
                awaitingAd = false
                pendingAd = null

                binding = ScreenLanguageBinding.inflate(activity.layoutInflater)
            }

            "screen_done" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_done")) { callback(); return }
                // Unlike loadNativeAd, "screen_done" here inflates ad_native_admob_adapter_medium
                // through NativeAdHolder.bind instead of the language layout.
                binding = NativeAdHolder.bind(
                    activity.layoutInflater.inflate(
                        R.layout.ad_native_admob_adapter_medium,
                        null,
                        false
                    )
                )
            }

            "dialog_exit_app" -> {
                if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_exit_dialog")) { callback(); return }
                binding = DialogExitBinding.inflate(activity.layoutInflater)
            }

            else -> return
        }

        val adView = binding.root
        val nativeAdView = adView.findViewById<NativeAdView>(R.id.unifiedAdView)
        // Both views are searched only inside customView, never in the whole activity, and must
        // exist there.
        val adRoot = customView.findViewById<FrameLayout>(R.id.native_ad_container)
        val shimmerLayout = customView.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)


        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()

        // Same tag-to-unit mapping as loadNativeAd for the eleven tags this method accepts, so the
        // else is never reached after the layout switch.
        val adBuilder = when (screenTag) {
            "screen_intro_small_1" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_intro_1)
            )

            "screen_intro_small_3" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_intro_3)
            )

            "screen_intro_medium_1" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_intro_1)
            )

            "screen_intro_medium_3" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_intro_3)
            )

            "screen_permission" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_permission)
            )

            "screen_new_permission" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_permission)
            )

            "screen_done" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_done)
            )

            "dialog_exit_app" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_exit)
            )

            "screen_language_new" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_language_new)
            )

            "screen_language_clicked" -> {
                d_2.a_2(
                    activity,
                    activity.getString(R.string.id_admob_native_language)
                )
            }

            "screen_language" -> d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_language)
            )

            else -> return
        }

        // The callback runs only once the ad view is in the container; the shimmer is still
        // showing at that point and is hidden separately by the listener's e override.
        adBuilder.b { nativeAdData ->
            adRoot.removeAllViews()
            populateNativeAdView(nativeAdData, nativeAdView)
            adRoot.addView(nativeAdView)
            callback()
        }

        adBuilder.c(
            object : c_2() {
                // Both overrides hide the shimmer. The failure override then calls back; on
                // success the ad handler above calls back.
                override fun b(error: k) {
                    shimmerLayout.visibility = View.GONE
                    shimmerLayout.stopShimmer()
                    callback()
                }

                override fun e() {
                    shimmerLayout.visibility = View.GONE
                    shimmerLayout.stopShimmer()
                }
            }
        )

        // Native ad options with default video options
        val videoOptions = s_2(s_2.a_2())
        try {
            // Same options call as loadNativeAd; a RemoteException goes to m_2.h and loading
            // continues.
            adBuilder.b.j2(kq(4, false, -1, false, 1, h3_2(videoOptions), false, 0, 0, false, 0))
        } catch (e: RemoteException) {
            m_2.h("Failed to specify native ad options", e)
        }
        val loader = adBuilder.a()
        // Replaces adLoader like every other load method.
        adLoader = loader
        loader.b(e_2(e_2.a_2()))
    }

    // ========================================
    // LANGUAGE AD
    // ========================================

    fun loadLanguageAd(
        activity: Activity,
        customView: View?,
        screenTag: String,
        adApi: Boolean,
        adApiPrivate: Boolean,
        callback: () -> Unit
    ) {
        // Accepts only "screen_language". The callback comes from a gate, from the final failure
        // or from the listener's e override; the ad handler never calls it. adApi chooses the
        // layout and, together with adApiPrivate, the ad unit, and a failure with adApiPrivate
        // false retries once with it true. Mode 0 is private and a missing key counts as enabled.
        if (!activity.getSharedPreferences("Ads_Open", 0).getBoolean("is_enable_ads", true)) {
            callback()
            return
        }
        if (activity.isDestroyed || activity.isFinishing) {
            callback()
            return
        }
        // Any other tag, or the language flag being off, ends the call at once with the callback.
        if (screenTag != "screen_language" || !isNativeLanguageEnabled()) {
            callback()
            return
        }

        // True picks ScreenLanguageBinding, false AdNativeLanguageBinding; the retry keeps adApi,
        // so it inflates a fresh copy of the same layout.
        val binding: androidx.viewbinding.ViewBinding = if (adApi) {
            ScreenLanguageBinding.inflate(activity.layoutInflater)
        } else {
            AdNativeLanguageBinding.inflateBinding(activity.layoutInflater)
        }
        val adView = binding.root
        val nativeAdView = adView.findViewById<NativeAdView>(R.id.unifiedAdView)
        // Same lookup rule as loadNativeAd: the whole activity when customView is null, otherwise
        // only inside it.
        val adRoot = if (customView == null) {
            activity.findViewById<FrameLayout>(R.id.native_ad_container)
        } else {
            customView.findViewById<FrameLayout>(R.id.native_ad_container)
        }
        val shimmerLayout = if (customView == null) {
            activity.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)
        } else {
            customView.findViewById<ShimmerFrameLayout>(R.id.shimmer_container)
        }
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()

        // Four combinations map to four unit ids: adApi picks the first digit and adApiPrivate the
        // second, so adApi true with adApiPrivate false gives id_admob_native_language_2_1. Each
        // choice is logged at error level under TAG.
        val adUnitId = when {
            !adApi && !adApiPrivate -> {
                Log.e(TAG, "id_admob_native_language_1_1: ")
                activity.getString(R.string.id_admob_native_language_1_1)
            }

            !adApi && adApiPrivate -> {
                Log.e(TAG, "id_admob_native_language_1_2: ")
                activity.getString(R.string.id_admob_native_language_1_2)
            }

            adApi && !adApiPrivate -> {
                Log.e(TAG, "id_admob_native_language_2_1: ")
                activity.getString(R.string.id_admob_native_language_2_1)
            }

            else -> {
                Log.e(TAG, "id_admob_native_language_2_2: ")
                activity.getString(R.string.id_admob_native_language_2_2)
            }
        }

        val adLoaderBuilder = d_2.a_2(activity, adUnitId)
        // Unlike loadNativeAdWithCallback, this handler does not call back; completion comes
        // through the listener.
        adLoaderBuilder.b { nativeAdData ->
            adRoot.removeAllViews()
            populateNativeAdView(nativeAdData, nativeAdView)
            adRoot.addView(nativeAdView)
        }
        adLoaderBuilder.c(
            object : c_2() {
                override fun b(adError: k) {
                    Log.d(TAG, "native ad fail to load" + adError)
                    // The first failure retries once: the call repeats with adApiPrivate forced to
                    // true, so with adApi false the unit goes from _1_1 to _1_2. The retry
                    // re-inflates, restarts the shimmer and replaces adLoader; its own failure
                    // takes the else branch, so one call makes at most two requests.
                    if (!adApiPrivate) {
                        loadLanguageAd(
                            activity,
                            customView,
                            screenTag,
                            adApi,
                            true,
                            callback
                        )
                    } else {
                        shimmerLayout.visibility = View.GONE
                        shimmerLayout.stopShimmer()
                        callback()
                    }
                }

                // Stops the shimmer and reports completion; the ad view itself was added by the
                // handler above.
                override fun e() {
                    Log.d(TAG, "native ad loaded")
                    shimmerLayout.visibility = View.GONE
                    shimmerLayout.stopShimmer()
                    callback()
                }
            }
        )

        // Native ad options with default video options
        val videoOptions = s_2(s_2.a_2())
        try {
            // Options and RemoteException handling match loadNativeAd.
            adLoaderBuilder.b.j2(kq(4, false, -1, false, 1, h3_2(videoOptions), false, 0, 0, false, 0))
        } catch (e: RemoteException) {
            m_2.h("Failed to specify native ad options", e)
        }
        val loader = adLoaderBuilder.a()
        adLoader = loader
        loader.b(e_2(e_2.a_2()))
    }

    // ========================================
    // INTRO FULL AD (click-to-dismiss)
    // ========================================

    fun loadIntroFullAd(
        activity: Activity,
        customView: View,
        callback: () -> Unit
    ) {
        // Full-screen variant. It uses the view_loading_native_full view inside customView as its
        // loading indicator instead of a shimmer, and on success it leaves the ad up until the
        // cancel view is tapped. The callback runs on a gate, on load failure or on cancel. Mode 0
        // is private and a missing key counts as enabled.
        if (!activity.getSharedPreferences("Ads_Open", 0).getBoolean("is_enable_ads", true)) {
            callback()
            return
        }
        if (activity.isDestroyed || activity.isFinishing) {
            callback()
            return
        }
        // Has its own flag, is_show_native_intro_full, separate from the intro_1 and intro_3
        // flags.
        if (!FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_intro_full")) {
            callback()
            return
        }

        // Inflated detached; the nested checks below run on this tree.
        val adView = activity.layoutInflater.inflate(R.layout.ad_native_full_admob, null, false)
        // Every required child view must be present in the layout
        var missingId = R.id.constraint
        var ivCancel: ImageView? = null
        if (ViewBindings.findChildViewById<ConstraintLayout>(adView, R.id.constraint) != null) {
            missingId = R.id.imgIcon
            if (ViewBindings.findChildViewById<ImageView>(adView, R.id.imgIcon) != null) {
                missingId = R.id.iv_cancel
                val cancelView = ViewBindings.findChildViewById<ImageView>(adView, R.id.iv_cancel)
                if (cancelView != null) {
                    missingId = R.id.mediaView
                    if (ViewBindings.findChildViewById<MediaView>(adView, R.id.mediaView) != null) {
                        missingId = R.id.tvAds
                        if (ViewBindings.findChildViewById<TextView>(adView, R.id.tvAds) != null) {
                            missingId = R.id.tvMessageAds
                            if (ViewBindings.findChildViewById<TextView>(adView, R.id.tvMessageAds) != null) {
                                missingId = R.id.tvOpenAds
                                if (ViewBindings.findChildViewById<TextView>(adView, R.id.tvOpenAds) != null) {
                                    missingId = R.id.tvTitleAds
                                    if (ViewBindings.findChildViewById<TextView>(adView, R.id.tvTitleAds) != null) {
                                        missingId = R.id.unifiedAdView
                                        if (ViewBindings.findChildViewById<NativeAdView>(adView, R.id.unifiedAdView) != null) {
                                            ivCancel = cancelView
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null ivCancel therefore means some view is missing, and the exception names the first
        // one absent in the checked order.
        if (ivCancel == null) {
            throw NullPointerException(
                "Missing required view with ID: " + adView.resources.getResourceName(missingId)
            )
        }
        // The root must be a CardView, or this cast throws ClassCastException.
        val cardView = adView as CardView

        // The cancel view's top margin becomes the status-bar height plus 10 px, which places it
        // below the bar; the cast needs its layout params to be MarginLayoutParams.
        val layoutParams0 = ivCancel.layoutParams as ViewGroup.MarginLayoutParams
        var top = 0
        // Looks up the platform's status_bar_height dimen by name. When it is absent, resId is 0,
        // top stays 0 and the margin is 10 px; with a 72 px bar the margin is 82 px.
        val resId = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (resId > 0) {
            top = activity.resources.getDimensionPixelSize(resId)
        }
        layoutParams0.topMargin = top + 10
        ivCancel.layoutParams = layoutParams0
        // Found inside the card; this is the view the ad handler fills and adds to the container.
        val nativeAdView = cardView.findViewById<NativeAdView>(R.id.unifiedAdView)
        val adRoot = customView.findViewById<FrameLayout>(R.id.native_ad_container)
        val nativeLoading = customView.findViewById<LinearLayout>(R.id.view_loading_native_full)

        // Looked up under nativeAdView, so the listener is set only if iv_cancel sits inside
        // unifiedAdView; the ?. skips it otherwise. Each tap hides the container and the loading
        // view and runs the callback.
        nativeAdView.findViewById<ImageView>(R.id.iv_cancel)?.setOnClickListener {
            adRoot.visibility = View.GONE
            nativeLoading.visibility = View.GONE
            callback()
        }

        // Shown and moved to the top of its parent's drawing order before the request, so it
        // covers the container while the ad loads.
        nativeLoading.visibility = View.VISIBLE
        nativeLoading.bringToFront()

        val adLoaderBuilder =
            d_2.a_2(
                activity,
                activity.getString(R.string.id_admob_native_intro_full)
            )

        // Empties the container, fills the ad view and adds it; no callback here, since the cancel
        // tap ends this flow.
        adLoaderBuilder.b { nativeAdData ->
            adRoot.removeAllViews()
            populateNativeAdView(nativeAdData, nativeAdView)
            adRoot.addView(nativeAdView)
        }
        adLoaderBuilder.c(
            object : c_2() {
                // A failure hides both the container and the loading view and reports completion
                // at once.
                override fun b(error: k) {
                    adRoot.visibility = View.GONE
                    nativeLoading.visibility = View.GONE
                    callback()
                }

                // Only the loading view is hidden here. The ad itself stays visible until cancel
                // is tapped, which runs the callback.
                override fun e() {
                    nativeLoading.visibility = View.GONE
                }
            }
        )

        // Native ad options with default video options
        val videoOptions = s_2(s_2.a_2())
        try {
            // Same options call as the other loaders except that its eighth argument is 1 instead
            // of 0.
            adLoaderBuilder.b.j2(kq(4, false, -1, false, 1, h3_2(videoOptions), false, 1, 0, false, 0))
        } catch (e: RemoteException) {
            m_2.h("Failed to specify native ad options", e)
        }
        val loader = adLoaderBuilder.a()
        // Replaces adLoader like the other loaders.
        adLoader = loader
        loader.b(e_2(e_2.a_2()))
    }

    // ========================================
    // BIND AD (timer-based)
    // ========================================

    fun startBindTimer(activity: Activity) {
        // Binds the held ad if there is one, otherwise records that an ad is awaited. Each call
        // with a held ad starts a new timer, and the ad stays in pendingAd after it is bound.
        val ad = pendingAd
        if (ad != null) {
            BindAdTimer(activity, this, ad).start()
        } else {
            awaitingAd = true
        }
    }

    /**
     * A one-shot 300 ms CountDownTimer whose tick interval equals its length, so all the work
     * happens in onFinish. It keeps the activity and ad it was given, so later changes to
     * pendingAd do not affect a timer that is already running.
     */
    private class BindAdTimer(
        private val activity: Activity,
        private val manager: NativeAdManager,
        private val pendingAd: b_2
    ) : CountDownTimer(300L, 300L) {

        override fun onFinish() {
            // Inflated detached; the root itself must be a NativeAdView, as the cast below
            // requires.
            val view = activity.layoutInflater.inflate(
                R.layout.ad_native_admob_language_clicked, null, false
            )
            // Every required child view must be present in the layout
            val missingId = when {
                ViewBindings.findChildViewById<ImageView>(view, R.id.imgIcon) == null -> R.id.imgIcon
                ViewBindings.findChildViewById<MediaView>(view, R.id.mediaView) == null -> R.id.mediaView
                ViewBindings.findChildViewById<TextView>(view, R.id.tvAds) == null -> R.id.tvAds
                ViewBindings.findChildViewById<TextView>(view, R.id.tvMessageAds) == null -> R.id.tvMessageAds
                ViewBindings.findChildViewById<TextView>(view, R.id.tvOpenAds) == null -> R.id.tvOpenAds
                ViewBindings.findChildViewById<TextView>(view, R.id.tvTitleAds) == null -> R.id.tvTitleAds
                else -> null
            }
            if (missingId != null) {
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }
            // Throws ClassCastException if the layout's root is of another type.
            val nativeView = view as NativeAdView

            // Fills the view with the ad captured when the timer was created.
            populateNativeAdView(pendingAd, nativeView)

            // Searched in the whole activity, so its current layout must contain
            // native_ad_container when the timer finishes; any previous children are removed
            // first.
            val container = activity.findViewById<FrameLayout>(R.id.native_ad_container)
            container.removeAllViews()
            container.addView(nativeView)
        }

        /**
         * Nothing happens per tick; with one interval, the timer goes straight to onFinish.
         */
        override fun onTick(millisUntilFinished: Long) {}
    }

    // ========================================
    // UTILITIES
    // ========================================

    companion object {
        /**
         * The simple class name, used as the log tag in loadLanguageAd.
         */
        @JvmField
        val TAG: String? = NativeAdManager::class.simpleName

        @JvmStatic
        fun isNativeLanguageEnabled(): Boolean {
            // One remote-config flag covers all three language tags and loadLanguageAd;
            // "screen_setting" has its own flag.
            return FirebaseRemoteConfig.getInstance().getBoolean("is_show_native_setting_language")
        }

        @JvmStatic
        fun populateNativeAdView(adData: b_2, view: NativeAdView) {
            // Only the media, headline, body, call-to-action and icon views are registered here,
            // by id, and a failed lookup leaves that asset unregistered. Price, store, star-rating
            // and advertiser views are not set in this method, so their branches below act only if
            // those views were set on the NativeAdView beforehand.
            view.mediaView = view.findViewById<com.google.android.gms.ads.nativead.MediaView>(R.id.mediaView)
            view.headlineView = view.findViewById(R.id.tvTitleAds)
            view.bodyView = view.findViewById(R.id.tvMessageAds)
            view.callToActionView = view.findViewById(R.id.tvOpenAds)
            view.iconView = view.findViewById(R.id.imgIcon)

            (view.headlineView as TextView?)?.text = adData.d()

            // An absent optional asset hides its view with INVISIBLE, which keeps its layout
            // space, so the card keeps its size from ad to ad. The headline above has no null
            // branch.
            if (adData.b() == null) {
                view.bodyView?.visibility = View.INVISIBLE
            } else {
                view.bodyView?.visibility = View.VISIBLE
                (view.bodyView as TextView?)?.text = adData.b()
            }

            if (adData.c() == null) {
                view.callToActionView?.visibility = View.INVISIBLE
            } else {
                view.callToActionView?.visibility = View.VISIBLE
                (view.callToActionView as TextView?)?.text = adData.c()
            }

            // The drawable comes from the b of the value that e() returns.
            if (adData.e() == null) {
                view.iconView?.visibility = View.INVISIBLE
            } else {
                (view.iconView as ImageView?)?.setImageDrawable(adData.e()?.b)
                view.iconView?.visibility = View.VISIBLE
            }

            if (adData.f() == null) {
                view.priceView?.visibility = View.INVISIBLE
            } else {
                view.priceView?.visibility = View.VISIBLE
                (view.priceView as TextView?)?.text = adData.f()
            }

            if (adData.i() == null) {
                view.storeView?.visibility = View.INVISIBLE
            } else {
                view.storeView?.visibility = View.VISIBLE
                (view.storeView as TextView?)?.text = adData.i()
            }

            // The rating is converted to Float for RatingBar, so 4.5 becomes 4.5f; the view is
            // hidden like the others when the value is absent.
            if (adData.h() == null) {
                view.starRatingView?.visibility = View.INVISIBLE
            } else {
                val starRating = adData.h()
                if (starRating != null) {
                    (view.starRatingView as RatingBar?)?.rating = starRating.toFloat()
                }
                view.starRatingView?.visibility = View.VISIBLE
            }

            if (adData.a() == null) {
                view.advertiserView?.visibility = View.INVISIBLE
            } else {
                (view.advertiserView as TextView?)?.text = adData.a()
                view.advertiserView?.visibility = View.VISIBLE
            }

            // Called last, after every asset view has been registered and filled.
            view.setNativeAd(adData)
        }
    }

    // ========================================
    // SINGLETON PATTERN
    // ========================================

    class InstanceHolder {
        /**
         * Creates one NativeAdManager when this companion is initialized; INSTANCE and instance
         * refer to that same object.
         */
        companion object {
            @JvmField
            val INSTANCE = NativeAdManager()

            /**
             * Second name for the same object, for callers that use the lowercase field.
             */
            @JvmField
            val instance = INSTANCE
        }
    }

    // The same shared instance under the other holder names the callers use.
    class Holder {
        /**
         * Both fields point at InstanceHolder's object, so state such as pendingAd and adLoader is
         * shared with callers of the other holders.
         */
        companion object {
            @JvmField
            val INSTANCE = InstanceHolder.INSTANCE

            @JvmField
            val instance = InstanceHolder.INSTANCE
        }
    }

    /**
     * Third alias of the same shared object.
     */
    class SingletonHolder {
        companion object {
            @JvmField
            val INSTANCE = InstanceHolder.INSTANCE
        }
    }
}
