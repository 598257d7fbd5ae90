/*
 * Inserts native ad placeholder items into a screen's list and later loads an ad into each
 * placeholder. insertAdsInMenuItems checks the Ads_Open preference and connectivity, stores the
 * caller as listener, reads the first ad position from Remote Config and inserts an AdItem or a
 * ListItemModel there. loadAdsInMenuItems and loadAdsInMenuItemsSecondary each handle one of those
 * two item types: they load an ad for the screen's ad unit, bind it with populateNativeAdView and
 * retry on failure before telling listener. One instance is shared through SingletonHolder and
 * Holder, so every screen using it shares listener.
 */
package app.ads

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.os.RemoteException
import android.view.View
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.artifex.mupdf.viewer.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.j00
import com.google.android.gms.internal.ads.kq
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import app.ads2.AdItem
import app.ads2.ListItemModel
import w7.h3_2

class NativeAdManager2 {

    /**
     * Only insertAdsInMenuItems sets this, and only after its preference and network checks pass.
     * The failure paths of both load methods read it, so exhausting retries before any such insert
     * throws UninitializedPropertyAccessException. Each insert call replaces the listener for the
     * whole shared instance.
     */
    lateinit var listener: FileRepository
    fun insertAdsInMenuItems(act: Activity, parentEvent: FileRepository, list: MutableList<Any>, codeFirst: String?) {
        val sharedPreferences: SharedPreferences = act.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        // A missing is_enable_ads key counts as enabled, so only an explicit false stops the
        // insert.
        val is_enable_complete = sharedPreferences.getBoolean("is_enable_ads", true)
        if (!is_enable_complete){
            return
        }
        // From API 23, an active network with non-null capabilities is enough to continue, and the
        // capabilities themselves are not inspected. Older versions need activeNetworkInfo to
        // report connected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val connectivityManager = act.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = connectivityManager.activeNetwork ?: return
            val activeNetwork = connectivityManager.getNetworkCapabilities(network)
            if(activeNetwork==null){
                return
            }
        }else{
            val connectivityManager = act.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (connectivityManager.activeNetworkInfo == null || !connectivityManager.activeNetworkInfo!!.isConnected) {
                return
            }
        }
        // listener is stored before the screen code is checked, so an unknown codeFirst still
        // replaces it even though nothing is inserted.
        this.listener = parentEvent
        var indexStart = 0
        when (codeFirst) {
            "screen_home" -> {
                // getLong gives 0 for a key with no value, and values of 0 or less leave
                // indexStart at 0, the top of the list. A value of 3 puts the ad before the item
                // currently at index 3.
                if(FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_home")>0){
                    indexStart = FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_home").toInt()
                }
            }
            "screen_password" -> {
                if(FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_password")>0){
                    indexStart = FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_password").toInt()
                }
            }
            "screen_view_file" -> {
                if(FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_view_file")>0){
                    indexStart = FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_view_file").toInt()
                }
            }
            "screen_see_all" -> {
                if(FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_see_all")>0){
                    indexStart = FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_see_all").toInt()
                }
            }
            "screen_select_file" -> {
                if(FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_select_file")>0){
                    indexStart = FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_select_file").toInt()
                }
            }
            else -> {
                // Codes other than these five, including null, insert nothing.
                return
            }
        }
        // The bound is re-read on every pass, as the list grows with each inserted ad item.
        var i = indexStart
        // If indexStart is not below list.size, nothing is inserted. For example, a 5-item list
        // with indexStart 5 gets no ad.
        while (i < list.size) {
            when (codeFirst) {
                "screen_home" -> {
                    // A false show flag ends the loop at once, even when the position is valid.
                    if(!FirebaseRemoteConfig.getInstance().getBoolean("is_show_item_native_screen_home")){
                        break
                    }
                    list.add(i, AdItem.inflate(act.layoutInflater))
                }
                "screen_password" -> {
                    if(!FirebaseRemoteConfig.getInstance().getBoolean("is_show_item_native_screen_password")){
                        break
                    }
                    // screen_password and screen_view_file insert ListItemModel items, which only
                    // loadAdsInMenuItemsSecondary loads. The other three screens insert AdItem
                    // items for loadAdsInMenuItems.
                    list.add(i, ListItemModel.inflate(act.layoutInflater, null))
                }
                "screen_view_file" -> {
                    if(!FirebaseRemoteConfig.getInstance().getBoolean("is_show_item_native_screen_view_file")){
                        break
                    }
                    list.add(i, ListItemModel.inflate(act.layoutInflater, null))
                }
                "screen_see_all" -> {
                    if(!FirebaseRemoteConfig.getInstance().getBoolean("is_show_item_native_screen_see_all")){
                        break
                    }
                    list.add(i, AdItem.inflate(act.layoutInflater))
                }
                "screen_select_file" -> {
                    if(!FirebaseRemoteConfig.getInstance().getBoolean("is_show_item_native_screen_select_file")){
                        break
                    }
                    list.add(i, AdItem.inflate(act.layoutInflater))
                }
                else -> {
                    break
                }
            }
            // With this step, the next pass needs a list longer than indexStart + 999999, so
            // shorter lists get exactly one ad item.
            i += 999999
        }
    }

    /**
     * The item at index must be an AdItem, as inserted for screen_home, screen_see_all and
     * screen_select_file. Disabled ads, a destroyed or finishing activity, an index past the end
     * or another item type all return silently without calling listener.
     */
    fun loadAdsInMenuItems(
        act: Activity, index: Int, rcv: RecyclerView, list: MutableList<Any>,
        listIgnoreIndex: MutableList<Int>, currentTryAgain: Int, codeScreen: String
    ) {

        val sharedPreferences: SharedPreferences = act.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        val is_enable_complete = sharedPreferences.getBoolean("is_enable_ads", true)
        if (!is_enable_complete || act.isDestroyed || act.isFinishing) {
            return
        }
        // Only the upper bound is checked, so a negative index reaches list[index] and throws
        // IndexOutOfBoundsException.
        if (index >= list.size) {
            return
        }
        val adItemPrimary = list[index]
        if (!(adItemPrimary is AdItem)) {
            return
        }
        val binding = adItemPrimary.itemAds.unifiedAdView as NativeAdView
        val shimmer = adItemPrimary.shimmerLayout.shimmerContainer as ShimmerFrameLayout
        // The shimmer runs from here until the loader calls e() on the listener below; the success
        // callback does not stop it.
        shimmer.startShimmer()
        var idAds1 = ""
        // Each of the same five screen codes used by insertAdsInMenuItems maps to its own ad unit
        // string resource.
        when (codeScreen) {
            "screen_home" -> {
                idAds1 = act.getString(R.string.id_admob_item_native_home)
            }
            "screen_password" -> {
                idAds1 = act.getString(R.string.id_admob_item_native_password)
            }
            "screen_view_file" -> {
                idAds1 = act.getString(R.string.id_admob_item_native_view_file)
            }
            "screen_see_all" -> {
                idAds1 = act.getString(R.string.id_admob_item_native_see_all)
            }
            "screen_select_file" -> {
                idAds1 = act.getString(R.string.id_admob_item_native_select_file)
            }
            else -> {
                return
            }
        }
        val builder = q7.d_2.a_2(act, idAds1)
        // If the activity was destroyed while loading, nativeAd.k() is called and nothing is bound
        // into the item's NativeAdView.
        builder.b { nativeAd ->
            if (act.isDestroyed) {
                nativeAd.k()
            } else {
                populateNativeAdView(nativeAd, binding)
            }
        }
        builder.c(object : q7.c_2() {
            override fun b(loadAdError: q7.k) {
                // Retry a few times before reporting the failed slot to the listener.
                if (currentTryAgain <= 2) {
                    // Each retry re-enters this method, so every guard runs again, and a destroyed
                    // activity or a changed list ends the retries quietly. Starting from 0,
                    // attempts run with counts 0, 1, 2 and 3, and the failure at 3 goes to
                    // listener, so there are four loads at most.
                    loadAdsInMenuItems(
                        act, index, rcv, list, listIgnoreIndex, currentTryAgain + 1, codeScreen
                    )
                } else {
                    listener.onAdLoadFailed(index)
                }
            }

            override fun e() {
                shimmer.visibility = View.GONE
                shimmer.stopShimmer()
            }
        })

        val optionsBuilder = q7.s_2.a_2()
        val videoOptions = q7.s_2(optionsBuilder)
        try {
            // A RemoteException here is only logged through a8.m_2.h, and the loader is still
            // built and started below.
            builder.b.j2(kq(4, false, -1, false, 1, h3_2(videoOptions), false, 0, 0, false, 0))
        } catch (e: RemoteException) {
            a8.m_2.h("Failed to specify native ad options", e)
        }
        val adLoader = builder.a()
        adLoader.b(
            q7.e_2(q7.e_2.a_2())
        )
    }

    /**
     * Follows the same flow as loadAdsInMenuItems, but for ListItemModel slots and their
     * shimmerFrame view. It still accepts all five screen codes, and its retries recurse into this
     * method, so the two paths never mix.
     */
    fun loadAdsInMenuItemsSecondary(
        act: Activity, index: Int, rcv: RecyclerView, list: MutableList<Any>,
        listIgnoreIndex: MutableList<Int>, currentTryAgain: Int, codeScreen: String
    ) {
        val sharedPreferences: SharedPreferences = act.getSharedPreferences("Ads_Open", Context.MODE_PRIVATE)
        val is_enable_complete = sharedPreferences.getBoolean("is_enable_ads", true)
        if (!is_enable_complete || act.isDestroyed || act.isFinishing) {
            return
        }
        if (index >= list.size) {
            return
        }
        val adItemPrimary = list[index]
        if (!(adItemPrimary is ListItemModel)) {
            return
        }
        val binding = adItemPrimary.itemAds.unifiedAdView as NativeAdView
        val shimmer = adItemPrimary.shimmerLayout.shimmerFrame as ShimmerFrameLayout
        shimmer.startShimmer()
        var idAds1 = ""
        when (codeScreen) {
            "screen_home" -> {
                idAds1 = act.getString(R.string.id_admob_item_native_home)
            }
            "screen_password" -> {
                idAds1 = act.getString(R.string.id_admob_item_native_password)
            }
            "screen_view_file" -> {
                idAds1 = act.getString(R.string.id_admob_item_native_view_file)
            }
            "screen_see_all" -> {
                idAds1 = act.getString(R.string.id_admob_item_native_see_all)
            }
            "screen_select_file" -> {
                idAds1 = act.getString(R.string.id_admob_item_native_select_file)
            }
            else -> {
                return
            }
        }
        val builder = q7.d_2.a_2(act, idAds1)
        builder.b { nativeAd ->
            if (act.isDestroyed) {
                nativeAd.k()
            } else {
                populateNativeAdView(nativeAd, binding)
            }
        }
        builder.c(object : q7.c_2() {
            override fun b(loadAdError: q7.k) {
                // Retry a few times before reporting the failed slot to the listener.
                if (currentTryAgain <= 2) {
                    // The retry count matches the primary path: at most four loads when starting
                    // from 0, after which listener.onAdLoadFailed gets the index.
                    loadAdsInMenuItemsSecondary(
                        act, index, rcv, list, listIgnoreIndex, currentTryAgain + 1, codeScreen
                    )
                } else {
                    listener.onAdLoadFailed(index)
                }
            }

            override fun e() {
                shimmer.visibility = View.GONE
                shimmer.stopShimmer()
            }
        })

        val optionsBuilder = q7.s_2.a_2()
        val videoOptions = q7.s_2(optionsBuilder)
        try {
            builder.b.j2(kq(4, false, -1, false, 1, h3_2(videoOptions), false, 0, 0, false, 0))
        } catch (e: RemoteException) {
            a8.m_2.h("Failed to specify native ad options", e)
        }
        val adLoader = builder.a()
        adLoader.b(
            q7.e_2(q7.e_2.a_2())
        )
    }

    companion object {
        @JvmStatic
        fun populateNativeAdView(nativeAd: j00, adView: NativeAdView) {
            // Only the media, icon, headline, body and call-to-action views are looked up here.
            // The price, store, star rating and advertiser views keep whatever adView already
            // holds, and the ?. calls skip them when null.
            adView.mediaView = adView.findViewById<MediaView>(R.id.mediaView)

            adView.iconView = adView.findViewById(R.id.imgIcon)
            adView.headlineView = adView.findViewById(R.id.tvTitleAds)
            adView.bodyView = adView.findViewById(R.id.tvMessageAds)
            adView.callToActionView = adView.findViewById(R.id.tvOpenAds)
            val icon = nativeAd.c
            if (icon == null) {
                // A missing icon uses GONE, which frees its space, whereas the missing assets
                // below use INVISIBLE and keep theirs.
                adView.iconView?.visibility = View.GONE
            } else {
                (adView.iconView as ImageView?)?.setImageDrawable(icon.b)
                adView.iconView?.visibility = View.VISIBLE
            }
            (adView.headlineView as TextView?)?.text = nativeAd.d()
            if (nativeAd.b() == null) {
                adView.bodyView?.visibility = View.INVISIBLE
            } else {
                adView.bodyView?.visibility = View.VISIBLE
                (adView.bodyView as TextView?)?.text = nativeAd.b()
            }
            if (nativeAd.c() == null) {
                adView.callToActionView?.visibility = View.INVISIBLE
            } else {
                adView.callToActionView?.visibility = View.VISIBLE
                (adView.callToActionView as TextView?)?.text = nativeAd.c()
            }
            if (nativeAd.f() == null) {
                adView.priceView?.visibility = View.INVISIBLE
            } else {
                adView.priceView?.visibility = View.VISIBLE
                (adView.priceView as TextView?)?.text = nativeAd.f()
            }
            if (nativeAd.i() == null) {
                adView.storeView?.visibility = View.INVISIBLE
            } else {
                adView.storeView?.visibility = View.VISIBLE
                (adView.storeView as TextView?)?.text = nativeAd.i()
            }
            if (nativeAd.h() == null) {
                adView.starRatingView?.visibility = View.INVISIBLE
            } else {
                nativeAd.h()?.let { rating ->
                    (adView.starRatingView as RatingBar?)?.rating = rating.toFloat()
                }
                adView.starRatingView?.visibility = View.VISIBLE
            }
            if (nativeAd.a() == null) {
                adView.advertiserView?.visibility = View.INVISIBLE
            } else {
                (adView.advertiserView as TextView?)?.text = nativeAd.a()
                adView.advertiserView?.visibility = View.VISIBLE
            }
            // This is called after every asset view is assigned and filled, so the NativeAdView
            // has its final views when it receives the ad.
            adView.setNativeAd(nativeAd)
        }
        const val defaultIndex: Int = 0

        @JvmStatic
        fun getFirstIndexForCode(codeScreen: String?): Int? {
            // Repeats the lookup in insertAdsInMenuItems, so while the Remote Config values are
            // unchanged it returns the index that method used. Unknown codes and null give null
            // rather than 0, so callers can tell a screen without ads from an ad at the top.
            when (codeScreen) {
                "screen_home" -> {
                    var indexStart = 0
                    if(FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_home")>0){
                        indexStart = FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_home").toInt()
                    }
                    return indexStart
                }
                "screen_password" -> {
                    var indexStart = 0
                    if(FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_password")>0){
                        indexStart = FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_password").toInt()
                    }
                    return indexStart
                }
                "screen_view_file" -> {
                    var indexStart = 0
                    if(FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_view_file")>0){
                        indexStart = FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_view_file").toInt()
                    }
                    return indexStart
                }
                "screen_see_all" -> {
                    var indexStart = 0
                    if(FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_see_all")>0){
                        indexStart = FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_see_all").toInt()
                    }
                    return indexStart
                }
                "screen_select_file" -> {
                    var indexStart = 0
                    if(FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_select_file")>0){
                        indexStart = FirebaseRemoteConfig.getInstance().getLong("first_index_ads_item_screen_select_file").toInt()
                    }
                    return indexStart
                }
            }
            return null
        }
    }

    class SingletonHolder {
        companion object {
            /**
             * Built when SingletonHolder is first initialized, this is the single instance whose
             * listener every screen shares.
             */
            @JvmField
            val INSTANCE = NativeAdManager2()
        }
    }

    // The same shared instance under the holder name the callers use.
    class Holder {
        companion object {
            @JvmField
            val INSTANCE = SingletonHolder.INSTANCE
        }
    }
}
