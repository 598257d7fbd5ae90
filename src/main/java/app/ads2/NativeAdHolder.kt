/*
 * Holds two untyped slots, first and second, plus a kind code, and serves many unrelated
 * interfaces by casting those slots to whatever each method needs. The constructors decide what
 * the slots hold. The extractor constructor stores the extractor and a 4-byte bit buffer for
 * section parsing, and kind 13 holds a tagged state and a listener list for setTagAndNotify. The
 * source constructor holds a source and a synchronized map, and the two companion factories
 * produce view bindings of kind 0 or 1. getRoot relies on kind to pick the root view type, while
 * every other method works only when its slots hold the matching types.
 */
package app.ads2

import al.v8_2
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.artifex.mupdf.viewer.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.b61
import com.google.android.gms.internal.ads.ea_2
import com.google.android.gms.internal.ads.fa
import com.google.android.gms.internal.ads.fj1
import com.google.android.gms.internal.ads.ia_2
import com.google.android.gms.internal.ads.kb1
import com.google.android.gms.internal.ads.o41
import com.google.android.gms.internal.ads.qo0
import com.google.android.gms.internal.ads.qw
import com.google.android.gms.internal.ads.ro0
import com.google.android.gms.internal.ads.th2
import com.google.android.gms.internal.ads.ui1
import com.google.android.gms.internal.ads.un_2
import com.google.android.gms.internal.ads.v0_2
import com.google.android.gms.internal.ads.v61
import com.google.android.gms.internal.ads.w21
import com.google.android.gms.internal.ads.wk0
import com.google.android.gms.internal.ads.xf2
import com.google.android.gms.internal.ads.xh2
import com.google.android.gms.internal.ads.y9_2
import com.google.android.gms.internal.ads.yx0
import com.google.android.gms.internal.ads.z9_2
import com.google.android.gms.internal.ads.z_2
import com.google.android.gms.internal.measurement.c0_2
import com.google.android.gms.internal.measurement.p_2
import com.google.android.gms.tasks.Task
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import pj.q_2
import pj.r_2
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapResource

class NativeAdHolder : androidx.viewbinding.ViewBinding, y9_2, ro0, yx0, c0_2, pj.k, ResourceEncoder<Any>, q9.d_2<Any?>, q9.h_2<Any?, Any?> {
    /**
     * Set once at construction; getRoot treats 0 as a NativeAdView root and every other value as a
     * FrameLayout root.
     */
    val kind: Int
    var first: Any? = null
    var second: Any? = null

    /**
     * second keeps the extractor whose reader table b fills, and first keeps a bit buffer over 4
     * bytes, the size of one entry that b reads.
     */
    constructor(extractor: fa) {
        kind = 2
        second = extractor
        first = b61(4, ByteArray(4))
    }

    constructor(first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * marker is never read; it only tells this overload apart from the (first, kind, second) one,
     * which takes its values in another order.
     */
    constructor(second: Any?, first: Any?, kind: Int, marker: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    constructor(kind: Int) {
        this.kind = kind
        // Only 13 fills slots here: first gets a wi.h_2 with null data and tag yh.a_2.b, and
        // second an empty listener list; other kinds leave both null.
        when (kind) {
            13 -> {
                first = wi.h_2(null, yh.a_2.b)
                second = ArrayList<(Any?) -> Any?>()
            }
        }
    }

    constructor(source: jc.b_2) {
        kind = 12
        second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        first = source
    }

    companion object {
        @JvmStatic
        fun bind(rootView: View): NativeAdHolder {
            var id = R.id.clAdsLanguage
            val clAdsLanguage = ViewBindings.findChildViewById(rootView, R.id.clAdsLanguage) as ConstraintLayout?
            if (clAdsLanguage != null) {
                id = R.id.imgIcon
                val imgIcon = ViewBindings.findChildViewById(rootView, R.id.imgIcon) as ImageView?
                if (imgIcon != null) {
                    id = R.id.mediaView
                    val mediaView = ViewBindings.findChildViewById(rootView, R.id.mediaView) as MediaView?
                    if (mediaView != null) {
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
                                        val root = rootView as NativeAdView
                                        return NativeAdHolder(root, 0, root)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            val missingId = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: $missingId")
        }

        @JvmStatic
        fun bindContainer(view: View): NativeAdHolder {
            val containerView = ViewBindings.findChildViewById(view, R.id.native_ad_container) as FrameLayout?
            if (containerView == null) {
                val resourceName = view.resources.getResourceName(R.id.native_ad_container)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
            return NativeAdHolder(view as FrameLayout, 1, containerView)
        }
    }

    override fun a(pair: kb1, represention: v0_2, error: ia_2) {
    }

    // Registers a reader for every program PID listed in the section.
    override fun b(section: v61) {
        // Parses only when the first byte read is 0 and the next byte has its top bit set. The
        // second read happens only after the first check passes, and a failed check leaves the
        // reader table untouched. After 6 bytes are skipped, n() divided by 4 gives the entry
        // count, so an n() of 12 gives 3 entries.
        if (section.v() == 0 && (section.v() and 0x80) != 0) {
            section.j(6)
            val entryCount = section.n() / 4
            val sectionData = first as b61
            val extractor = second as fa
            for (i in 0 until entryCount) {
                // section.e is called with the shared buffer's 4-byte array. The buffer is reset
                // with h(0) and read as a 16-bit program number, 3 skipped bits and a 13-bit
                // field.
                section.e(0, 4, sectionData.a)
                sectionData.h(0)
                val programNumber = sectionData.c(16)
                sectionData.j(3)
                // Program number 0 has its 13-bit field skipped and gets no reader. Any other
                // number uses the field as the key, and an existing reader for that key is kept
                // rather than replaced.
                if (programNumber == 0) {
                    sectionData.j(13)
                } else {
                    val pid = sectionData.c(13)
                    if (extractor.f.get(pid) == null) {
                        val pmtPayloadReader = z9_2(ea_2(extractor, pid))
                        extractor.f.put(pid, pmtPayloadReader)
                    }
                }
            }
            // Runs after every parsed section, dropping whatever the table held under key 0.
            extractor.f.remove(0)
        }
    }

    override fun c(arg: String, args: ArrayList<Any?>): pj.g_2 {
        // Tries first as q_2 and, only when that throws r_2, repeats the same call on second's b;
        // other exceptions propagate. d below follows the same fallback.
        return try {
            (first as q_2).c(arg, args)
        } catch (e: r_2) {
            (second as ei.h_2).b.c(arg, args)
        }
    }

    override fun d(arg: String, args: ArrayList<Any?>): pj.g_2 {
        return try {
            (first as q_2).d(arg, args)
        } catch (e: r_2) {
            (second as ei.h_2).b.d(arg, args)
        }
    }

    override fun getRoot(): View {
        return when (kind) {
            0 -> first as NativeAdView
            else -> first as FrameLayout
        }
    }

    @Throws(qo0::class)
    override fun f(flag: Boolean, activity: Context, listener: wk0?) {
        // Calls c(flag) on the adapter, then picks the show path by comparing ei1.c.d with the
        // un_2.z0 flag value. With z0 at 5 and d at 3 it calls J(); at 5 or more it calls G3 with
        // the wrapped activity. Throwables from J or G3 become ui1. Any ui1 reaching the outer
        // catch is logged and rethrown as qo0 carrying the original cause.
        val fjg = second as w21
        val ei1 = first as o41
        try {
            (fjg.b as fj1).c(flag)
            if (ei1.c.d < w7.r_2.d.c.a(un_2.z0) as Int) {
                val adapter = fjg.b as fj1
                try {
                    adapter.a.J()
                } catch (cause: Throwable) {
                    throw ui1(cause)
                }
            } else {
                val adapter = fjg.b as fj1
                try {
                    adapter.a.G3(a9.b_2(activity))
                } catch (cause: Throwable) {
                    throw ui1(cause)
                }
            }
        } catch (e: ui1) {
            a8.m_2.f("Cannot show interstitial.")
            throw qo0(e.cause)
        }
    }

    override fun g(callback: p_2): qw {
        // Passes second, read as a nullable String, together with callback to first's g, and
        // returns first itself rather than a new object.
        val tTask = first as qw
        tTask.g(second as String?, callback)
        return tTask
    }

    override fun i(ctx: Any?, context: z_2) {
        // Wraps context with first's f through v3.d_2 and hands the result, together with second,
        // to the th2 target.
        val sd = ctx as th2
        val ld1 = (first as xh2).f
        val ld2 = v3.d_2(context, ld1)
        sd.d(second as xf2, ld2)
    }

    override fun j(value: Any?): Task<Any?> {
        // value must be a Boolean or null. The work is wrapped in sb.m_2 with this holder and
        // submitted through second's e, whose Task is returned.
        val enabled = value as Boolean?
        return (second as sb.p_2).e.b(sb.m_2(this, enabled))
    }

    fun setTagAndNotify(data: v8_2?, tag: yh.a_2) {
        // Needs the kind 13 slots. Nothing happens when the tag is equal and data is the very same
        // object, so an equal but distinct data instance still notifies. Otherwise first is
        // replaced with a new wi.h_2 and every listener in second is invoked with it, in list
        // order.
        val got = first as wi.h_2
        if (tag == got.a && got.b === data) {
            return
        }
        first = wi.h_2(data, tag)
        for (listener in second as ArrayList<(Any?) -> Any?>) {
            listener.invoke(first as wi.h_2)
        }
    }

    override fun encode(o: Resource<Any>, file: File, options: Options): Boolean {
        // Unwraps the drawable's bitmap into a BitmapResource backed by the pool in first and
        // delegates the write to the encoder in second. The resource must hold a BitmapDrawable or
        // the cast throws.
        val resource = o as Resource<*>
        val s = BitmapResource((resource.get() as BitmapDrawable).bitmap, first as BitmapPool)
        @Suppress("UNCHECKED_CAST")
        return (second as ResourceEncoder<Any>).encode(s as Resource<Any>, file, options)
    }

    @Synchronized
    fun getName(): String? {
        return second as String?
    }

    /**
     * The task is not inspected; completion of any kind removes first from second's b.
     */
    override fun onComplete(task: Task<Any?>) {
        (second as r8.l_2).b.remove(first as q9.i_2)
    }

    /**
     * Takes its strategy from the same delegate encoder in second that encode writes through.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        @Suppress("UNCHECKED_CAST")
        return (second as ResourceEncoder<Any>).getEncodeStrategy(options)
    }
}
