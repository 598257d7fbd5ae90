/*
 * Serves as the binding for a shimmer placeholder ad and, through its two slots value and context,
 * as a serializer cache, an insets dispatcher for a ViewPager, a lazily created cache directory
 * and several ad callbacks. Each constructor fills the slots with a different pair of types and
 * each method casts them back. A method works only on a holder built by its matching constructor:
 * getRoot needs the bind factory, d the lambda constructor, onApplyWindowInsets the ViewPager one
 * and z_4 the Context one.
 */
package app.ads2

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView


import com.artifex.mupdf.viewer.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.bb0
import com.google.android.gms.internal.ads.f71
import com.google.android.gms.internal.ads.jc_2
import com.google.android.gms.internal.ads.jk1
import com.google.android.gms.internal.ads.ju0
import com.google.android.gms.internal.ads.ko_2
import com.google.android.gms.internal.ads.v90

import h9.x_2

import java.io.File
import java.util.HashMap

import kn.d1_2
import kn.r_2
import kn.x1_2

import app.analytics.m4_2

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.viewbinding.ViewBindings

class ShimmerAdBinding : androidx.viewbinding.ViewBinding, jc_2, bb0, jk1, x1_2<Any?>, OnApplyWindowInsetsListener, qk.e_2 {

    companion object {
        @JvmStatic
        fun bindShimmerView(rootView: View): ShimmerAdBinding {
            var id = R.id.imgIcon
            val imgIcon = ViewBindings.findChildViewById(rootView, R.id.imgIcon) as ImageView?
            if (imgIcon != null) {
                val root = rootView as ShimmerFrameLayout
                id = R.id.tvAds
                val tvAds = ViewBindings.findChildViewById(rootView, R.id.tvAds) as TextView?
                if (tvAds != null) {
                    id = R.id.tvMessageAds
                    val tvMessageAds = ViewBindings.findChildViewById(rootView, R.id.tvMessageAds) as TextView?
                    if (tvMessageAds != null) {
                        id = R.id.tvOpenAds
                        val tvOpenAds = ViewBindings.findChildViewById(rootView, R.id.tvOpenAds) as TextView?
                        if (tvOpenAds != null) {
                            id = R.id.tvTitleAds
                            val tvTitleAds = ViewBindings.findChildViewById(rootView, R.id.tvTitleAds) as TextView?
                            if (tvTitleAds != null) {
                                id = R.id.unifiedAdView
                                val unifiedAdView = ViewBindings.findChildViewById(rootView, R.id.unifiedAdView) as NativeAdView?
                                if (unifiedAdView != null) {
                                    return ShimmerAdBinding(root, root)
                                }
                            }
                        }
                    }
                }
            }
            val missingId: String = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }
    }

    val context: Any?
    var value: Any? = null

    constructor(c: Context?) {
        context = c
        value = null
    }

    constructor(value: Any?, context: Any?) {
        this.value = value
        this.context = context
    }

    constructor(c: m4_2) {
        context = c
    }

    constructor() {
        value = HashMap<Any?, Any?>()
        context = HashMap<Any?, Any?>()
    }

    /**
     * value keeps the compute function, and context gets the empty kn.t_2 container that d reads
     * from.
     */
    constructor(compute: (Any?) -> Any?) {
        value = compute
        context = kn.t_2<Any?>()
    }

    /**
     * value gets one Rect that every onApplyWindowInsets call reuses and overwrites.
     */
    constructor(c: androidx.viewpager.widget.ViewPager) {
        context = c
        value = Rect()
    }

    override fun a(): nk.c_2 {
        return context as nk.c_2
    }

    override fun b(): pk.b_2 {
        return value as pk.b_2
    }

    // Returns the cached serializer entry for the class, computing it when the soft reference is empty.
    override fun d(key: rm.c_2<Any>): gn.b_2<Any?>? {
        // Keys the kn.t_2 container by x_2.c(key). A non-null cached value returns its a directly.
        // Otherwise entry.a runs with an r_2 built from this holder and key, and the a of that
        // result is returned.
        val entry = (context as kn.t_2<*>).get(x_2.c(key)) as d1_2<Any?>
        val cached = entry.a.get()
        if (cached != null) {
            return (cached as kn.l_2<Any?>).a
        }
        return (entry.a(r_2(this, key)) as kn.l_2<Any?>).a
    }

    override fun getRoot(): View {
        return value as ShimmerFrameLayout
    }

    override fun f(): Boolean {
        return true
    }

    override fun i(code: Int, key: String?, text: String?, flag: Boolean) {
        // None of the arguments are read. value must still be a ju0 because the cast runs first,
        // and then f1 and Z().E() are called on context in that order.
        val activity = context as v90
        (value as ju0).let {
            activity.f1()
            activity.Z().E()
        }
    }

    override fun onApplyWindowInsets(v: View, wb: WindowInsetsCompat): WindowInsetsCompat {
        // Applies the insets to v itself first. When they are not consumed, rect starts at those
        // insets and the same insets go to every child, keeping per side the smallest value any
        // child returns. With a top of 48 and two children returning 48 and 0, the result's top is
        // 0. With no children the insets come back with their original values.
        val wb1: WindowInsetsCompat = ViewCompat.onApplyWindowInsets(v, wb)
        // When the insets are consumed, they are returned unchanged and no child receives them.
        if (wb1.isConsumed) {
            return wb1
        }
        val left = wb1.systemWindowInsetLeft
        val rect = value as Rect
        rect.left = left
        rect.top = wb1.systemWindowInsetTop
        rect.right = wb1.systemWindowInsetRight
        rect.bottom = wb1.systemWindowInsetBottom
        val viewGroup: ViewGroup = context as androidx.viewpager.widget.ViewPager
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val wb12: WindowInsetsCompat = ViewCompat.dispatchApplyWindowInsets(viewGroup.getChildAt(i), wb1)
            rect.left = Math.min(wb12.systemWindowInsetLeft, rect.left)
            rect.top = Math.min(wb12.systemWindowInsetTop, rect.top)
            rect.right = Math.min(wb12.systemWindowInsetRight, rect.right)
            rect.bottom = Math.min(wb12.systemWindowInsetBottom, rect.bottom)
        }
        return wb1.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom)
    }

    override fun z() {
        (value as f71).c.w2(context as ko_2)
    }

    override fun z_4(): File {
        // Creates the file named volley under context's cache directory on the first call and
        // returns the same File afterwards. value must be null or a File when called, and context
        // a Context.
        if (value as File? == null) {
            value = File((context as Context).cacheDir, "volley")
        }
        return value as File
    }
}
