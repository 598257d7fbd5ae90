/*
 * Acts as a view binding for the language native ad layout, and also reuses its single rootView
 * field as a tag-keyed entry map, a settings source, an ad callback target and a character reader.
 * Which role applies depends on what the caller stored in it. Each method casts rootView to the
 * type it needs, so a method works only when the holder was built around that type.
 */
package app.ads2

import androidx.viewbinding.ViewBindings
import al.v8_2

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView


import com.artifex.mupdf.viewer.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.bc
import com.google.android.gms.internal.ads.n60
import com.google.android.gms.internal.ads.xb_2

import java.util.LinkedHashMap

import org.json.JSONException
import org.json.JSONObject

import yl.r_2

class AdNativeLanguageBinding(var rootView: Any?) : androidx.viewbinding.ViewBinding, xb_2 {

    constructor() : this(null)

    companion object {
        @JvmStatic
        fun inflateBinding(inflater: LayoutInflater): AdNativeLanguageBinding {
            var id: Int
            val root = inflater.inflate(R.layout.ad_native_admob_language_new, null, false)
            id = R.id.imgIcon
            val imgIcon = ViewBindings.findChildViewById(root, R.id.imgIcon) as ImageView?
            if (imgIcon != null) {
                id = R.id.mediaView
                val mediaView = ViewBindings.findChildViewById(root, R.id.mediaView) as MediaView?
                if (mediaView != null) {
                    id = R.id.tvAds
                    val tvAds = ViewBindings.findChildViewById(root, R.id.tvAds) as TextView?
                    if (tvAds != null) {
                        id = R.id.tvMessageAds
                        val tvMessageAds = ViewBindings.findChildViewById(root, R.id.tvMessageAds) as TextView?
                        if (tvMessageAds != null) {
                            id = R.id.tvOpenAds
                            val tvOpenAds = ViewBindings.findChildViewById(root, R.id.tvOpenAds) as TextView?
                            if (tvOpenAds != null) {
                                id = R.id.tvTitleAds
                                val tvTitleAds = ViewBindings.findChildViewById(root, R.id.tvTitleAds) as TextView?
                                if (tvTitleAds != null) {
                                    // The child views are only checked, not kept; the binding
                                    // holds just the root, cast to NativeAdView.
                                    return AdNativeLanguageBinding(root as NativeAdView)
                                }
                            }
                        }
                    }
                }
            }
            val missingId = root.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }

    override fun a(p: bc) {
        (rootView as n60).b(p)
    }

    /**
     * Get/create record for given tag.
     */
    fun getOrCreateEntry(data: v8_2?, tag: yh.a_2): fj.c_2 {
        val entries = rootView as LinkedHashMap<String, Any?>
        synchronized(entries) {
            return (entries.getOrPut(tag.a) { fj.c_2() } as fj.c_2).apply {
                c = data?.g ?: r_2.b
                b()
            }
        }
    }

    /** Get existing entry, if any. */
    fun getEntry(data: v8_2?, tag: yh.a_2): fj.c_2? {
        val entries = rootView as LinkedHashMap<String, Any?>
        synchronized(entries) {
            return (entries[tag.a] as fj.c_2?)?.apply {
                c = data?.g ?: r_2.b
                b()
            }
        }
    }

    override fun getRoot(): View {
        return rootView as NativeAdView
    }

    @Throws(JSONException::class)
    fun parseSettings(json: JSONObject): zb.c_2 {
        // getInt throws JSONException when settings_version is missing or not a number.
        val settingsVersion = json.getInt("settings_version")
        val settingsJsonTransform: zb.f_2
        // Only version 3 selects zb.j_2; every other version is logged and falls back to zb.a_2,
        // and the chosen transform then reads json together with rootView as am.a_2.
        when (settingsVersion) {
            3 -> {
                settingsJsonTransform = zb.j_2()
            }
            else -> {
                Log.e(
                    "FirebaseCrashlytics",
                    "Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.",
                    null
                )
                settingsJsonTransform = zb.a_2()
            }
        }
        return settingsJsonTransform.a(rootView as am.a_2, json)
    }

    /**
     * Delegates the read to rootView as mn.l_2 with the buffer range unchanged.
     */
    fun readChars(cbuf: CharArray, start: Int, len: Int): Int {
        return (rootView as mn.l_2).a(cbuf, start, len)
    }
}
