/*
 * Merges another set of callbacks, and mode selects the branch taken in accept and isValid. Ad
 * revenue is reported to Adjust the same way as in AppCallbacks, and other overrides answer list,
 * count and drawable queries. g loads a restricted-name set into RestrictionManager and switches
 * restrictions on when that set is non-empty. Companion helpers supply matching bracket characters
 * and string building, including the path text ScanTaskHandler uses when saving fails.
 */
package app.ads

import adevents.AdValue
import adevents.OnAdPaidListener
import android.graphics.drawable.ColorDrawable
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import checks.EventCallback
import checks.ListCheck
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.facebook.e_2
import com.facebook.internal.h0_2
import com.facebook.internal.j_2
import com.facebook.internal.q_2
import crashguard.CrashGuard
import decoration.ItemCounter
import functions.ErrorListener
import restrictions.RestrictionManager
import styling.StyleProvider
import java.util.Collections

class AppEventCallbacks(
    // Selects which of the merged callbacks this instance acts as.
    val mode: Int
) : OnAdPaidListener, EventCallback, ListCheck, ErrorListener, j_2.a_2, ItemCounter.ItemCounterListener, StyleProvider {

    /**
     * Every mode applies the same rule: a list with one or more elements gives true, and an empty
     * list gives false.
     */
    override fun isSatisfied(list: List<*>): Boolean {
        val threshold = list.size
        val minRequired = 1
        val result: Boolean
        when (mode) {
            6 -> result = threshold >= minRequired
            9 -> result = threshold >= minRequired
            else -> result = threshold >= minRequired
        }
        return result
    }

    /**
     * Mode 18 logs the message as an error; every other mode logs it at debug level with an
     * "initRecyclerView:" prefix.
     */
    override fun accept(thrown: Any?) {
        val exception = thrown as Throwable
        when (mode) {
            18 -> {
                Log.e("TAG", exception.message)
            }
            else -> {
                Log.d("TAG", "initRecyclerView: ${exception.message}")
            }
        }
    }

    override fun drawableFor(color: Int): ColorDrawable {
        return ColorDrawable(color)
    }

    override fun onPaidEvent(adValue: AdValue) {
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")

        // For example, 750,000 micros becomes 0.75 in the ad's currency.
        val revenue = adValue.valueMicros / 1000000.0f

        adjustAdRevenue.setRevenue(revenue.toDouble(), adValue.currencyCode)

        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    override fun maxCount(): Int {
        // Int.MAX_VALUE leaves the count effectively unbounded.
        return Int.MAX_VALUE
    }

    override fun isValid(value: Any): Boolean {
        val result: Boolean
        // Mode 3 needs a Double in [0.0, 1.0], mode 8 any Double of zero or more, and mode 10 a
        // Long above zero. All other modes need a Long of zero or more, and a mismatched type
        // throws ClassCastException.
        when (mode) {
            1 -> result = (value as Long) >= 0
            2 -> result = (value as Long) >= 0
            3 -> result = (value as Double) >= 0.0 && value.toDouble() <= 1.0
            4 -> result = (value as Long) >= 0
            5 -> result = (value as Long) >= 0
            7 -> result = (value as Long) >= 0
            8 -> result = (value as Double) >= 0.0
            10 -> result = (value as Long) > 0
            12 -> result = (value as Long) >= 0
            13 -> result = (value as Long) >= 0
            else -> result = (value as Long) >= 0
        }
        return result
    }

    override fun g(enabled: Boolean) {
        if (enabled) {
            if (!CrashGuard.isCrashing(RestrictionManager::class.java)) {
                try {
                    val manager = RestrictionManager
                    if (!CrashGuard.isCrashing(manager)) {
                        try {
                            val settings = q_2.k(e_2.b(), false)
                            // restrictedNames is replaced only when both the settings and the
                            // fetched result are non-null; otherwise the earlier value stays.
                            if (settings != null) {
                                val fetched = h0_2.f(settings.q)
                                if (fetched != null) {
                                    RestrictionManager.restrictedNames = fetched
                                }
                            }
                        } catch (e: Throwable) {
                            // A failed fetch is reported to CrashGuard here, so the enable check
                            // below still runs on whatever names were stored before.
                            CrashGuard.handleThrowable(manager, e)
                        }
                    }
                    val current = RestrictionManager.restrictedNames
                    // Restrictions are switched on only for a non-empty set, and this method never
                    // sets enabled back to false.
                    if (current != null && !current.isEmpty()) {
                        RestrictionManager.enabled = true
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(RestrictionManager::class.java, e)
                }
            }
        }
    }

    companion object {
        @JvmStatic
        fun openBracket(kind: Int): Char {
            // Kinds 1 and 3 give braces and kinds 2 and 4 give square brackets. closeBracket uses
            // the same mapping, so openBracket(k) and closeBracket(k) always form a pair. Other
            // kinds throw NullPointerException.
            return when (kind) {
                1 -> '{'
                2 -> '['
                3 -> '{'
                4 -> '['
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun closeBracket(kind: Int): Char {
            return when (kind) {
                1 -> '}'
                2 -> ']'
                3 -> '}'
                4 -> ']'
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun appendLabel(rv: RecyclerView, builder: StringBuilder): String {
            // Mutates the caller's builder as well as returning its text.
            // RecyclerView's exception label (its own method is package-private).
            builder.append(" " + rv.toString() + ", adapter:" + rv.adapter + ", layout:" + rv.layoutManager + ", context:" + rv.context)
            return builder.toString()
        }

        @JvmStatic
        fun concat(first: String, second: String, third: String): String {
            // ScanTaskHandler uses this to build the path it reports when saving fails, so ("/d",
            // "/", "a.pdf") gives "/d/a.pdf".
            return first + second + third
        }

        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, label: String, suffix: Char): String {
            // Mutates the caller's builder and returns its full text, so a builder holding "id"
            // with "x" and ':' gives "idx:".
            builder.append(label)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun copyUnmodifiable(map: HashMap<Any?, Any?>) {
            Collections.unmodifiableMap(HashMap(map))
        }
    }
}
