/*
 * A second set of type-switched callbacks: it logs throwables by type, reports ad revenue to
 * Adjust, validates values against ranges, toggles Facebook SDK flags and builds Firebase
 * component instances. Only accept, f, g and h read type, and c reports revenue the same way for
 * every type. Companion helpers build parameter objects and strings.
 */
package app.ads

import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.artifex.mupdf.viewer.MyBottomSheetFragment
import com.google.firebase.abt.component.AbtRegistrar
import j9.y0_2
import org.json.JSONObject
import java.util.Collections

class EventCallback(private val type: Int) :
    q7.m_2,
    zj.n_2,
    ll.b_2,
    com.facebook.internal.j_2.a_2,
    mb.e_2 {

    companion object {
        fun newAnalyticsParams(src: HashMap<Any?, Any?>, kind: Int): i9.a_2 {
            Collections.unmodifiableMap(HashMap(src))
            return i9.a_2(kind)
        }

        fun newPreferenceParams(src: HashMap<Any?, Any?>, kind: Int): y0_2 {
            Collections.unmodifiableMap(HashMap(src))
            return y0_2(kind)
        }

        /**
         * The tag comes first, so appendLong(5, "id=") gives id=5.
         */
        fun appendLong(v: Long, tag: String): String {
            return StringBuilder(tag).append(v).toString()
        }

        /**
         * Appends a, b, c and d in argument order, with no separators.
         */
        fun appendFields(sb: StringBuilder, a: Int, b: String, c: Int, d: String) {
            sb.append(a)
            sb.append(b)
            sb.append(c)
            sb.append(d)
        }

        /**
         * Only holder.f() decides the result; the other arguments are not read.
         */
        fun isAvailable(holder: qk.e_2, a: String, params: JSONObject, b: String): Boolean =
            holder.f()
    }

    override fun accept(obj: Any?) {
        val t = obj as Throwable
        // Type 18 logs under TAG, type 19 logs under the password screen's tag, and every other
        // type passes the throwable to logRenameError.
        when (type) {
            18 -> {
                Log.e("TAG", t.message)
            }
            19 -> {
                Log.e("SelectPdfPasswordActivity", t.message)
            }
            else -> {
                MyBottomSheetFragment.logRenameError(t)
            }
        }
    }

    override fun c(adValue: q7.g_2) {
        when (type) {
            0 -> {
                val code = adValue.b
                val rev = AdjustAdRevenue("admob_sdk")
                rev.setRevenue((adValue.c / 1000000.0f).toDouble(), code)
                Adjust.trackAdRevenue(rev)
            }
            else -> {
                val code = adValue.b
                val rev = AdjustAdRevenue("admob_sdk")
                rev.setRevenue((adValue.c / 1000000.0f).toDouble(), code)
                Adjust.trackAdRevenue(rev)
            }
        }
    }

    override fun f(obj: Any?): Boolean {
        // Ranges per type: 6, 14 and 15 need a Long above zero, 9 needs a Double from 0.0 to 1.0,
        // 10 needs a Double above zero, and all others need a Long of zero or more. So type 6
        // rejects 0, while type 3 accepts it.
        when (type) {
            3 -> return (obj as Long) >= 0
            4 -> return (obj as Long) >= 0
            5 -> return (obj as Long) >= 0
            6 -> return (obj as Long) > 0
            7 -> return (obj as Long) >= 0
            8 -> return (obj as Long) >= 0
            9 -> {
                val v = obj as Double
                return v >= 0.0 && v <= 1.0
            }
            10 -> return (obj as Double) > 0.0
            11 -> return (obj as Long) >= 0
            12 -> return (obj as Long) >= 0
            13 -> return (obj as Long) >= 0
            14 -> return (obj as Long) > 0
            15 -> return (obj as Long) > 0
            else -> return (obj as Long) >= 0
        }
    }

    override fun g(en: Boolean) {
        when (type) {
            21 -> {
                if (en) {
                    // Guarded like the other branches: the work runs only when q6.a_2.b returns
                    // false, and a Throwable goes to q6.a_2.a.
                    if (!q6.a_2.b(f6.d_2::class.java)) {
                        try {
                            val instance = f6.d_2.a
                            if (!q6.a_2.b(instance)) {
                                try {
                                    val settings = com.facebook.internal.q_2.k(com.facebook.e_2.b(), false)
                                    // Only a non-null settings object overwrites f6.d_2.c.
                                    if (settings != null) {
                                        f6.d_2.c = settings.o
                                    }
                                } catch (t: Throwable) {
                                    q6.a_2.a(instance, t)
                                }
                            }
                            // b turns on whenever c is non-null, including a value left from an
                            // earlier call when the lookup above failed or returned null.
                            if (f6.d_2.c != null) {
                                f6.d_2.b = true
                            }
                        } catch (t: Throwable) {
                            q6.a_2.a(f6.d_2::class.java, t)
                        }
                    }
                }
            }
            else -> {
                // The remaining types copy en into x5.b_2.f, true when enabled and false
                // otherwise, each under the same guard.
                if (en) {
                    if (!q6.a_2.b(x5.b_2::class.java)) {
                        try {
                            x5.b_2.f.set(true)
                        } catch (t: Throwable) {
                            q6.a_2.a(x5.b_2::class.java, t)
                        }
                    }
                } else {
                    if (!q6.a_2.b(x5.b_2::class.java)) {
                        try {
                            x5.b_2.f.set(false)
                        } catch (t: Throwable) {
                            q6.a_2.a(x5.b_2::class.java, t)
                        }
                    }
                }
            }
        }
    }

    override fun h(container: mb.v_2): Any {
        when (type) {
            // Type 25 delegates to AbtRegistrar.a; all other types build qc.b_2 from what
            // container.h returns for qc.d_2, plus one shared qc.c_2.
            25 -> return AbtRegistrar.a(container)
            else -> {
                val versions = container.h(qc.d_2::class.java)
                // Lazily create the shared registrar instance
                if (qc.c_2.b == null) {
                    // This is double-checked creation: the outer test skips locking once the
                    // instance exists, and the test inside the lock stops two threads that both
                    // saw null from each creating one.
                    synchronized(qc.c_2::class.java) {
                        if (qc.c_2.b == null) {
                            qc.c_2.b = qc.c_2()
                        }
                    }
                }
                return qc.b_2(versions, qc.c_2.b!!)
            }
        }
    }
}
