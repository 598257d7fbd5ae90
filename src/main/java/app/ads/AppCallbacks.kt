/*
 * Gathers several unrelated callbacks in one class, and the constructor's kind picks the branch
 * taken in accept and isValid while the other overrides ignore it. Ad paid events become revenue
 * reports to Adjust, and reward events are logged. g starts purchase tracking under CrashGuard.
 * The companion object holds static helpers for list indexing, small integer codes and string
 * building that work without an instance.
 */
package app.ads

import adevents.AdValue
import adevents.OnAdPaidListener
import adevents.OnRewardEarnedListener
import android.content.Context
import android.os.Build
import android.util.Log
import billing.BillingCheck
import checks.EventCallback
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.facebook.internal.j_2
import com.google.android.gms.internal.ads.e02
import com.google.android.gms.internal.measurement.f7_2
import crashguard.CrashGuard
import functions.ErrorListener
import items.ItemSource
import purchases.LegacyPurchaseTracker
import purchases.PurchaseTracker
import tokens.Token
import versions.VersionComponent

class AppCallbacks(
    // Selects which of the merged callbacks this instance acts as.
    val kind: Int
) : OnAdPaidListener, OnRewardEarnedListener, EventCallback, ErrorListener, j_2.a_2, VersionComponent.VersionExtractor {
    /**
     * Logs the throwable's message at error level with the tag "TAG" for kinds 17 to 19 and
     * "SelectPdfPasswordActivity" for any other kind. An argument that is not a Throwable fails
     * the cast with ClassCastException.
     */
    override fun accept(error: Any) {
        val e = error as Throwable
        when (kind) {
            17 -> {
                Log.e("TAG", e.message)
            }
            18 -> {
                Log.e("TAG", e.message)
            }
            19 -> {
                Log.e("TAG", e.message)
            }
            else -> {
                Log.e(
                    "SelectPdfPasswordActivity",
                    e.message
                )
            }
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")

        // Micros become currency units by dividing by one million, so 2,500,000 micros gives 2.5.
        // The division is done in Float before the result is widened to Double.
        val revenue = adValue.valueMicros / 1000000.0f

        adjustAdRevenue.setRevenue(revenue.toDouble(), adValue.currencyCode)

        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    override fun onRewardEarned(reward: e02) {
        val amount = reward.amount
        val type = reward.type
        Log.d(AppLogTags.TAG, "Earn " + type + " and " + amount)
    }

    override fun extract(context: Context): String {
        val appInfo = context.applicationInfo
        var minSdkVersionStr = ""
        if (appInfo != null) {
            // ApplicationInfo.minSdkVersion exists only from API 24 (N), so older devices and a
            // null applicationInfo both yield an empty string. Otherwise a minSdkVersion of 21
            // gives "21".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                minSdkVersionStr = appInfo.minSdkVersion.toString()
            }
        }
        return minSdkVersionStr
    }

    override fun isValid(value: Any): Boolean {
        val result: Boolean
        // Kinds 2 and 7 need a Double above zero, and kinds 5 and 12 need a Double in [0.0, 1.0],
        // so 0.5 passes and 1.2 fails. Kind 9 needs a Long above zero, and every other kind needs
        // a Long of zero or more. A value of the wrong type throws ClassCastException.
        when (kind) {
            2 -> result = (value as Double) > 0.0
            3 -> result = (value as Long) >= 0
            4 -> result = (value as Long) >= 0
            5 -> result = (value as Double) >= 0.0 && value.toDouble() <= 1.0
            6 -> result = (value as Long) >= 0
            7 -> result = (value as Double) > 0.0
            8 -> result = (value as Long) >= 0
            9 -> result = (value as Long) > 0
            10 -> result = (value as Long) >= 0
            11 -> result = (value as Long) >= 0
            12 -> result = (value as Double) >= 0.0 && value.toDouble() <= 1.0
            13 -> result = (value as Long) >= 0
            else -> result = (value as Long) >= 0
        }
        return result
    }

    /**
     * Does nothing when disabled or when CrashGuard reports PurchaseTracker as crashing. Otherwise
     * it uses LegacyPurchaseTracker when billing is unsupported, and any Throwable from either
     * path goes to CrashGuard under PurchaseTracker.
     */
    override fun g(enabled: Boolean) {
        if (enabled) {
            if (!CrashGuard.isCrashing(PurchaseTracker::class.java)) {
                try {
                    if (!BillingCheck.isSupported()) {
                        LegacyPurchaseTracker.startTracking()
                    } else {
                        PurchaseTracker.trackingStarted.set(true)
                        PurchaseTracker.startTracking()
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(PurchaseTracker::class.java, e)
                }
            }
        }
    }

    companion object {
        /** The element fromEnd places from the end (ListUtils.getFromEnd), as CameraViewActivity reads it. */
        @JvmStatic
        fun getFromEnd(fromEnd: Int, list: List<*>?): Any? = ListUtils.getFromEnd(fromEnd, list)

        @JvmStatic
        fun codeFor(kind: Int): Int {
            // Maps kind 1 to 0, kind 2 to 1 and kind 3 to 1000. Any other kind throws
            // NullPointerException instead of returning a default.
            return when (kind) {
                1 -> 0
                2 -> 1
                3 -> 1000
                else -> throw NullPointerException()
            }
        }

        @JvmStatic
        fun sizeWithExtras(value: Int, first: Int, second: Int): Int {
            return f7_2.s(value) + first + second
        }

        @JvmStatic
        fun fromEnd(index: Int, list: ArrayList<*>): Any? {
            // Counts from the end starting at 1: with five elements, index 1 reads element 4 and
            // index 5 reads element 0. An index of 0 or one above the size throws
            // IndexOutOfBoundsException.
            val actualIndex = list.size - index
            return list[actualIndex]
        }

        @JvmStatic
        fun checkedItem(source: ItemSource, sourceName: String, list: List<Any>, index: Int, itemName: String): Any {
            val result = list[index]
            return result
        }

        @JvmStatic
        fun appendIntAndChar(builder: StringBuilder, item: Int, suffix: Char): String {
            // Appends to the caller's builder and returns its whole text, so a builder holding "x"
            // with 5 and ',' yields "x5,".
            builder.append(item)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun builderWithInt(number: Int, prefix: String, middle: String): StringBuilder {
            // Returns the builder rather than a String so callers can keep appending; (3, "a",
            // "b") gives a builder holding "a3b".
            val builder = StringBuilder(prefix)
            builder.append(number)
            builder.append(middle)
            return builder
        }

        @JvmStatic
        fun builderOf(left: String, right: String, extra: String): StringBuilder {
            val builder = StringBuilder(left)
            builder.append(right)
            builder.append(extra)
            return builder
        }

        @JvmStatic
        fun lastToken(first: String, second: String): Token {
            Token(first)
            return Token(second)
        }
    }
}
