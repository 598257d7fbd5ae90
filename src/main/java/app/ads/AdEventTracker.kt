/*
 * Implements several small callback interfaces on one class, with variant choosing the behaviour
 * where a method switches on it. It reports AdMob revenue events to Adjust, logs errors, checks
 * numeric values for being non-negative or within 0..1, and sends a settings request when a flag
 * is true. The companion holds string helpers, including a table from small codes to event
 * parameter names.
 */
package app.ads

import android.util.Log
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.firebase.concurrent.ExecutorsRegistrar
import io.appmetrica.analytics.impl.j2_2
import io.appmetrica.analytics.impl.s6_2
import java.util.concurrent.ScheduledExecutorService
import org.json.JSONException

class AdEventTracker(val variant: Int) : q7.m_2, zj.n_2, zj.i_2, ll.b_2,
    com.facebook.internal.j_2.a_2, s6_2, mb.e_2, wl.a_2 {

    override fun c(adValue: q7.g_2) {
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        // Divides c by one million to get the revenue in currency b; for example, c = 2500000
        // gives 2.5.
        adjustAdRevenue.setRevenue((adValue.c / 1000000f).toDouble(), adValue.b)
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    override fun accept(t: Any?) {
        val throwable = t as Throwable
        Log.e("TAG", throwable.message)
    }

    /**
     * Variant 7 needs a strictly positive Long, and variants 8 and 9 need a Double from 0.0 to 1.0
     * inclusive. Every other variant needs a Long of zero or more. A value of the wrong type
     * throws ClassCastException.
     */
    override fun f(param: Any?): Boolean {
        return when (variant) {
            1 -> param as Long >= 0
            4 -> param as Long >= 0
            5 -> param as Long >= 0
            6 -> param as Long >= 0
            7 -> param as Long > 0
            8 -> param as Double >= 0.0 && param <= 1.0
            9 -> param as Double >= 0.0 && param <= 1.0
            10 -> param as Long >= 0
            11 -> param as Long >= 0
            13 -> param as Long >= 0
            else -> param as Long >= 0
        }
    }

    override fun a(param: Throwable): Boolean = j2_2.a(param)

    /**
     * Every variant applies the same test, so only an empty list fails.
     */
    override fun a(param: MutableList<Any?>): Boolean {
        return when (variant) {
            2 -> param.size >= 1
            3 -> param.size >= 1
            else -> param.size >= 1
        }
    }

    /**
     * Only a true param builds and sends a GET request to the cloudbridge_settings path under the
     * base from e_2.b(). A JSONException raised while building is passed to a5.b_2.F, and h is
     * called with APP_EVENTS on both paths.
     */
    override fun g(param: Boolean) {
        if (param) {
            try {
                val callback = w5.c_2(0)
                val settingsRequest =
                    com.facebook.f_2(
                        null,
                        com.facebook.e_2.b() + "/cloudbridge_settings",
                        null,
                        u5.r_2.GET,
                        callback
                    )
                com.facebook.e_2.h(u5.s_2.APP_EVENTS)
                settingsRequest.d()
            } catch (e: JSONException) {
                a5.b_2.F(e)
                com.facebook.e_2.h(u5.s_2.APP_EVENTS)
            }
        }
    }

    override fun h(componentContext: mb.v_2): Any =
        ExecutorsRegistrar.b.get() as ScheduledExecutorService

    override fun get(): Any? = tj.j_2.a_6

    companion object {
        @JvmStatic
        fun joinParts(mode: Int, v: Int, s: String, g: String): String = StringBuilder(s)
            .append(mode).append(g).append(v).toString()

        // Only the object built from the last string is returned.
        @JvmStatic
        fun makeKey(first: String, second: String, third: String): yg.j_2 {
            yg.j_2(first)
            yg.j_2(second)
            return yg.j_2(third)
        }

        @JvmStatic
        fun parameterName(flags: Int): String = when (flags) {
            1 -> "value"
            2 -> "event_time"
            3 -> "event_name"
            4 -> "content_ids"
            5 -> "contents"
            6 -> "content_type"
            7 -> "description"
            8 -> "level"
            9 -> "max_rating_value"
            10 -> "num_items"
            11 -> "payment_info_available"
            12 -> "registration_method"
            13 -> "search_string"
            14 -> "success"
            15 -> "order_id"
            16 -> "ad_type"
            17 -> "currency"
            else -> throw null!!
        }
    }
}
