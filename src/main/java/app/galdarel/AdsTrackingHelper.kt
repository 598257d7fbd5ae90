/*
 * Implements several unrelated callback interfaces on one object, with `mode` used only by
 * `validate` to pick a check. `onAdPaid` reports ad revenue to Adjust, `extract` classifies the
 * device from system features, and `g` enables the shared `AppEventsState` singleton under
 * `CrashGuard` protection. `apply` reads a single long from a cursor. The companion holds
 * stateless static helpers for inflating layouts, arithmetic, string joining and writing to a
 * sink.
 */
package app.galdarel

import al.AdResponse
import al.AdResponseParser
import android.content.Context
import android.database.Cursor
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads2.ShimmerAdBinding
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.facebook.internal.j_2
import com.facebook.internal.q_2
import com.google.android.gms.internal.ads.vz0
import com.google.android.gms.internal.measurement.f7_2
import f6.AppEventsState
import fo.StringSink
import java.util.regex.Pattern
import app.eventstore.EventValidator
import ll.ErrorListener
import org.json.JSONException
import org.json.JSONObject
import q6.CrashGuard
import q7.AdValue
import q7.OnAdPaidListener
import qc.Features
import qk.AppContainer
import re.Tag
import t0.DocumentRepository
import zj.EventCallback
import zj.ListPredicate

class AdsTrackingHelper(val mode: Int) :
    OnAdPaidListener,
    EventCallback,
    ListPredicate,
    ErrorListener,
    j_2.a_2,
    Features.FeatureChecker,
    EventValidator.Rule,
    DocumentRepository.Observer {

    /**
     * Converts micros to currency units, e.g. 2,500,000 micros becomes 2.5; the division is done
     * in Float and only then widened to Double.
     */
    override fun onAdPaid(adValue: AdValue) {
        val currency: String = adValue.currencyCode
        val adjustAdRevenue = AdjustAdRevenue("admob_sdk")
        adjustAdRevenue.setRevenue((adValue.valueMicros / 1E6f).toDouble(), currency)
        Adjust.trackAdRevenue(adjustAdRevenue)
    }

    /**
     * Returns the device type ("tv", "watch", "auto", "embedded") or an empty string.
     */
    override fun extract(context: Context): String {
        val hasTelevisionFeature =
            context.packageManager.hasSystemFeature("android.hardware.type.television")
        // Checks run in a fixed order and the first match wins, so a device reporting both
        // television and watch features yields "tv"; the automotive check runs only on API 23+ and
        // the embedded check only on API 26+.
        return if (hasTelevisionFeature) "tv" else
            if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch" else
                if (Build.VERSION.SDK_INT >= 23 && context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto" else
                    if (Build.VERSION.SDK_INT >= 26 && context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded" else
                        ""
    }
    /**
     * For modes 2, 3, 4, 6, 8, 10, 11, 13 and 14 any non-negative Long passes; mode 5 needs an
     * identifier-like string ("_a1" passes, "1a" fails); every other mode needs a Long from 1 to
     * 100 inclusive, so 0 fails and 100 passes. A value of the wrong type, or null, makes the cast
     * throw.
     */
    override fun validate(`object`: Any?): Boolean {
        when (mode) {
            2, 3, 4, 6, 8, 10, 11, 13, 14 -> return (`object` as Long) >= 0L
            5 -> return Pattern.matches("^[a-zA-Z_][a-zA-Z0-9_]*$", `object` as String)
            else -> return (`object` as Long) in 1..100
        }
    }
    /**
     * Does nothing when `z` is false, when `CrashGuard` has flagged the class, or when the state
     * is already enabled. Any failure goes to `CrashGuard.handleThrowable`, against the instance
     * or the class.
     */
    override fun g(z: Boolean) {
        if (z) {
            if (!CrashGuard.isObjectCrashing(AppEventsState::class.java)) {
                try {
                    if (!AppEventsState.enabled) {
                        val state = AppEventsState.INSTANCE
                        if (!CrashGuard.isObjectCrashing(state)) {
                            try {
                                val settings = q_2.k(com.facebook.e_2.b(), false)
                                if (settings != null) {
                                    state.loadSettings(settings.t)
                                }
                            } catch (e: Throwable) {
                                CrashGuard.handleThrowable(state, e)
                            }
                        }
                        // Turns on only if loading left at least one primary or secondary rule, so
                        // it stays off when no settings were found.
                        AppEventsState.enabled =
                            !AppEventsState.primaryRules.isEmpty() || !AppEventsState.secondaryRules.isEmpty()
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(AppEventsState::class.java, e)
                }
            }
        }
    }

    /**
     * True for any non-empty list.
     */
    override fun test(list: List<*>): Boolean = list.size >= 1

    /**
     * Error callback.
     */
    override fun accept(e: Throwable) {
        // A null message is logged as the text "null".
        Log.e("TAG", e.message.toString())
    }

    @Throws(JSONException::class)
    fun parseAdResponse(binding: ShimmerAdBinding, json: JSONObject): AdResponse{
        // The parser is taken from the app container on each call, and a parse `JSONException`
        // goes to the caller.
        val parser = AppContainer.instance.adResponseParser.value as AdResponseParser
        return parser.parse(binding, json)
    }

    /**
     * Advances the cursor one row and reads column 0 as a long; returns null when no next row
     * exists.
     */
    override fun apply(o: Any): Any? {
        val cursor = o as Cursor

        if (!cursor.moveToNext()) {
            return null
        }
        return cursor.getLong(0)
    }

    companion object {
        /** Inflates a list row layout in the context of its parent. */
        @JvmStatic
        fun inflateLayout(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
            LayoutInflater.from(parent.context).inflate(layoutId, root, attachToRoot)

        /**
         * For example, value 5, offset 1, scale 2 and base 10 give (5 − 1) × 2 + 10 = 18.
         */
        @JvmStatic
        fun mapValue(value: Float, offset: Float, scale: Float, base: Float): Float =
            (value - offset) * scale + base

        @JvmStatic
        fun sumWithSize(value: Int, first: Int, second: Int, third: Int): Int =
            f7_2.s(value) + first + second + third

        /**
         * Same as `inflateLayout`: the inflater comes from `group`'s context, while `parent` may
         * be a different view or null.
         */
        @JvmStatic
        fun inflate(group: ViewGroup, layout: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
            LayoutInflater.from(group.context).inflate(layout, parent, attachToRoot)

        @JvmStatic
        fun concat(prefix: String, suffix: String): String =
            StringBuilder(prefix).append(suffix).toString()

        /**
         * Constructs tags for `first` and `second`, but returns only the one built from `third`.
         */
        @JvmStatic
        fun createTags(first: String, second: String, third: String): Tag {
            Tag(first)
            Tag(second)
            return Tag(third)
        }

        @JvmStatic
        fun writeAll(sink: StringSink, first: String, second: String, third: String, fourth: String) {
            sink.write(first)
            sink.write(second)
            sink.write(third)
            sink.write(fourth)
        }

        /**
         * Joins `prefix` before `suffix` even though `suffix` is the first parameter, e.g. suffix
         * "b" and prefix "a" give "ab".
         */
        @JvmStatic
        fun reportJoined(suffix: String, prefix: String, target: String) {
            vz0.f(target, prefix + suffix)
        }
    }

}
