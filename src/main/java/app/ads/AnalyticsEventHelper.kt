/*
 * Collects several small callbacks in one class: paid ad value reporting to Adjust, a range check
 * whose rule depends on kind, a guarded refresh of the f6.g_2.b flag and a lookup of a shared
 * scheduled executor. The companion holds stateless helpers that map small integers to values or
 * event names and build strings. Only f reads kind.
 */
package app.ads

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.firebase.concurrent.ExecutorsRegistrar

import java.util.concurrent.ScheduledExecutorService

/**
 * NativeAdLoadedCallback builds this with kind 0, which reaches the else branch of f.
 */
class AnalyticsEventHelper(val kind: Int) :
    q7.m_2, zj.n_2, com.facebook.internal.j_2.a_2, jc.a_2.a_3, mb.e_2 {

    // Reports the paid ad value to Adjust, converting micros to currency units.
    override fun c(adValue: q7.g_2) {
        val currencyCode = adValue.b
        val revenue = AdjustAdRevenue("admob_sdk")
        // For example, a value of 2500000 in adValue.c becomes a revenue of 2.5.
        revenue.setRevenue((adValue.c / 1E06F).toDouble(), currencyCode)
        Adjust.trackAdRevenue(revenue)
    }

    override fun e(event: jc.b_2) {}

    // Validates a value by kind: counts must be non-negative, ratios within [0, 1].
    override fun f(value: Any): Boolean {
        // Each branch casts value, so a Long given for a ratio kind or a Double for a count kind
        // throws ClassCastException instead of returning false. Kind 8 has no upper bound, so 2.5
        // passes there but fails kind 4. Kind 0, negative kinds and kinds above 13 use the ratio
        // check.
        when (kind) {
            1 -> return (value as Long) >= 0L
            2 -> return (value as Long) >= 0L
            3 -> return (value as Long) >= 0L
            4 -> {
                val doubleValue = value as Double
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
            5 -> return (value as Long) >= 0L
            6 -> {
                val doubleValue = value as Double
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
            7 -> return (value as Long) >= 0L
            8 -> return (value as Double) >= 0.0
            9 -> return (value as Long) >= 0L
            10 -> return (value as Long) >= 0L
            11 -> return (value as Long) >= 0L
            12 -> return (value as Long) >= 0L
            13 -> return (value as Long) >= 0L
            else -> {
                val doubleValue = value as Double
                return doubleValue >= 0.0 && doubleValue <= 1.0
            }
        }
    }

    override fun g(enabled: Boolean) {
        if (enabled) {
            // This runs only when enabled is true and q6.a_2.b returns false. Any Throwable is
            // passed to q6.a_2.a and does not leave g.
            if (!q6.a_2.b(f6.g_2::class.java)) {
                try {
                    f6.g_2.a.a()
                    // This is evaluated after f6.g_2.a.a(), so b reflects c and d as that call
                    // leaves them: false only when both are empty.
                    if (f6.g_2.c.isEmpty() && f6.g_2.d.isEmpty()) {
                        f6.g_2.b = false
                    } else {
                        f6.g_2.b = true
                    }
                } catch (e: Throwable) {
                    q6.a_2.a(f6.g_2::class.java, e)
                }
            }
        }
    }

    override fun h(container: mb.v_2): Any {
        // The container is not read. A result that is not a ScheduledExecutorService makes the
        // cast throw ClassCastException.
        return ExecutorsRegistrar.c.get() as ScheduledExecutorService
    }

    companion object {
        // Accepts only the values 1 to 4.
        @JvmStatic
        fun requireKnownType(value: Int): Int {
            var result = 1
            if (value != 1) {
                result = 2
                if (value != 2) {
                    result = 3
                    if (value != 3) {
                        if (value != 4) {
                            throw NullPointerException()
                        }
                        return 4
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun signalEventName(value: Int): String {
            when (value) {
                1 -> return "api-call"
                2 -> return "dynamite-enter"
                3 -> return "client-signals-start"
                4 -> return "client-signals-end"
                5 -> return "service-connected"
                6 -> return "gms-signals-start"
                7 -> return "gms-signals-end"
                8 -> return "get-signals-sdkcore-start"
                9 -> return "get-signals-sdkcore-end"
                10 -> return "get-ad-dictionary-sdkcore-start"
                11 -> return "get-ad-dictionary-sdkcore-end"
                12 -> return "http-response-ready"
                13 -> return "server-response-parse-start"
                14 -> return "public-api-callback"
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun scaleAndShift(value: Int, multiplier: Int, divisor: Int, offset: Int): Int {
            // The product is formed first and the division truncates, so (7, 3, 2, 1) gives 21 / 2
            // = 10, plus 1 = 11. A divisor of 0 throws ArithmeticException.
            return value * multiplier / divisor + offset
        }

        @JvmStatic
        fun newBuilder(text: String?): StringBuilder {
            return StringBuilder().append(text)
        }

        @JvmStatic
        fun joinParts(first: String?, second: String?, third: String?, fourth: String?, fifth: String?): StringBuilder {
            // A null first part throws NullPointerException in the String constructor, while later
            // null parts are appended as the text null.
            return StringBuilder(first).append(second).append(third).append(fourth).append(fifth)
        }

        // Builds both values but only returns the second one.
        @JvmStatic
        fun createSecond(first: String?, second: String?): yg.j_2 {
            // The discarded constructor call still runs, and it runs before second is built.
            yg.j_2(first)
            return yg.j_2(second)
        }

        @JvmStatic
        fun requireNonZero(value: Int) {
            if (value == 0) {
                throw NullPointerException()
            }
        }
    }
}
