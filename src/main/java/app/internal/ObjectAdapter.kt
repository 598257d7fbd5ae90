/*
 * Adapts one wrapped target to several callback and settings interfaces, and each member casts the
 * target to the type it needs. Reading the Bundle gives session settings, where a missing key
 * means null. Passing it a j_2 generator logs whether webview setup worked and may retry it. The
 * other members set a checked state, store a provider, check a map or copy cursor rows into a map.
 * The constructors choose the target: an empty w.b_2, a typeface provider, or the app's metadata
 * Bundle.
 */
package app.internal

import a8.m_2
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Pair
import com.google.android.gms.internal.ads.bx1
import com.google.android.gms.internal.ads.un_2
import com.google.android.gms.internal.measurement.x4_2
import db.g_2
import g8.g0_2
import g8.j_2
import signal.Signal
import tags.Tag
import typeface.TypefaceProvider
import ui.ActivityBase
import v7.p_2
import vc.h_2
import w7.r_2
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.atomic.AtomicReference
import kotlin.time.toDuration

/**
 * Wraps a single target object and serves several callback and settings interfaces on it;
 * each member casts the target to the type it expects.
 */
class ObjectAdapter(val target: Any) :
    bx1<Any?>, g_2,
    h_2, Signal.Callback {

    /**
     * A null value does nothing, and a value that is not a Boolean throws ClassCastException.
     */
    override fun setValue(o: Any?) {
        (o as Boolean?)?.let {
            (target as ActivityBase).setChecked(it)
        }
    }

    override fun b(): Boolean? {
        val bundle = target as Bundle
        return when {
            // getBoolean returns false for a missing key, so containsKey is what separates an
            // unset value (null) from an explicit false.
            bundle.containsKey("firebase_sessions_enabled") ->
                bundle.getBoolean("firebase_sessions_enabled")
            else -> null
        }
    }

    override fun c(o: Any?) {
        m_2.b("Initialized webview successfully for SDKCore.")
        // The success event is sent and D is set only while the M8 setting is true, and a set D
        // stops h from retrying.
        if (r_2.d.c.a(un_2.M8) as Boolean) {
            val generator = target as j_2
            g0_2.d(
                generator.m, "sgs", Pair("se", "query_g"), Pair("ad_format", "BANNER"),
                Pair("rtype", 6.toString()), Pair("scar", "true"),
                Pair("sgi_rn", generator.E.get().toString())
            )
            generator.D.set(true)
        }
    }

    override fun d(): kotlin.time.Duration? {
        val bundle = target as Bundle
        return when {
            // The stored int is read as seconds, so 1800 gives a 30-minute Duration.
            bundle.containsKey("firebase_sessions_sessions_restart_timeout") ->
                bundle.getInt("firebase_sessions_sessions_restart_timeout").toDuration(
                    kotlin.time.DurationUnit.SECONDS
                )
            else -> null
        }
    }

    override fun e(): Double? {
        val bundle = target as Bundle
        return when {
            // containsKey is needed because getDouble returns 0.0 for a missing key.
            bundle.containsKey("firebase_sessions_sampling_rate") ->
                bundle.getDouble("firebase_sessions_sampling_rate")
            else -> null
        }
    }

    override suspend fun f() = Unit

    override fun setCheckedChangeListener(listener: Signal.Listener?) {
        (target as ActivityBase).setOnCheckedChangeListener(listener)
    }

    override fun h(e: Throwable) {
        p_2.A.g.i("SignalGeneratorImpl.initializeWebViewForSignalCollection", e)
        val generator = target as j_2
        val counter = generator.E
        g0_2.d(
            generator.m, "sgf", Pair("sgf_reason", e.message), Pair("se", "query_g"),
            Pair("ad_format", "BANNER"), Pair("rtype", 6.toString()), Pair("scar", "true"),
            Pair("sgi_rn", counter.get().toString())
        )
        m_2.e("Failed to initialize webview for loading SDKCore. ", e)
        val settings = r_2.d
        // Because && short-circuits, the counter grows only when M8 is true and D is false.
        // getAndIncrement compares the old value, so with N8 = 3 the counts 0, 1 and 2 pass, and
        // E4 runs at most three times.
        if (settings.c.a(un_2.M8) as Boolean &&
            !generator.D.get() &&
            counter.getAndIncrement() < settings.c.a(un_2.N8) as Int
        ) {
            generator.E4()
        }
    }

    override fun i(provider: db.b_2) {
        (target as AtomicReference<Any?>).set(provider)
    }

    fun checkTag(tag: Tag, s: String?) {
        // Returns normally when no entry exists for the tag. A stored non-null entry throws
        // NullPointerException.
        if ((target as w.b_2<Any?, Any?>).getOrDefault(tag, null) as Patch? != null) {
            throw NullPointerException()
        }
    }

    fun readRowsToMap(): Any {
        val source = target as x4_2
        // A null cursor or zero rows gives an empty map. Column 0 is the key and column 1 the
        // value, and a repeated key keeps its last row.
        val query = source.a.query(source.b, x4_2.i, null, null, null)
            ?: return Collections.emptyMap<Any, Any>()
        try {
            val count = query.count
            if (count == 0) {
                return Collections.emptyMap<Any, Any>()
            }
            val hashMap: MutableMap<Any?, Any?>
            // Above 256 rows a HashMap with load factor 1.0 holds count entries without resizing.
            hashMap = if (count <= 256) {
                w.b_2(count)
            } else {
                HashMap(count, 1.0f)
            }
            while (query.moveToNext()) {
                hashMap!!.put(query.getString(0), query.getString(1))
            }
            return hashMap
        } finally {
            // The finally block closes the cursor on every path, including the early return for
            // zero rows.
            query.close()
        }
    }

    constructor() : this(target = w.b_2<Any, Any>())

    constructor(typefaceProvider: TypefaceProvider) : this(target = typefaceProvider)

    /**
     * The flags argument differs by API level, and missing metadata falls back to Bundle.EMPTY, so
     * the Bundle getters return null.
     */
    constructor(context: Context) : this(
        target = 
                if (Build.VERSION.SDK_INT >= 33) {
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        vc.a_2.a()
                    ).metaData
                } else {
                    context.packageManager.getApplicationInfo(
                        context.packageName,
                        128
                    ).metaData
                } ?: Bundle.EMPTY
    )
}
