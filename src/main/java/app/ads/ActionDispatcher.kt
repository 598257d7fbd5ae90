/*
 * Bundles many unrelated single-method callbacks into one class, and the mode given at
 * construction chooses what several of them do: error logging, number and list range checks,
 * Firebase component creation, ad revenue reporting to Adjust, and switching on the event filter.
 * The other methods ignore mode and pass their arguments straight to a static helper. The only
 * state is the immutable mode, so an instance keeps no memory between calls and its methods can be
 * called in any order. The companion object adds static string-building and null-check helpers.
 */
package app.ads

import android.os.Bundle
import android.util.Log
import appevents.EventFilterManager
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.yandex.mobile.ads.impl.bv
import com.yandex.mobile.ads.impl.bv0
import com.yandex.mobile.ads.impl.ib1
import com.yandex.mobile.ads.impl.je0
import com.yandex.mobile.ads.impl.nh0
import com.yandex.mobile.ads.impl.nm_2
import com.yandex.mobile.ads.impl.t01
import com.yandex.mobile.ads.impl.tl_2
import com.yandex.mobile.ads.impl.zs2
import crashshield.CrashGuard
import kotlin.jvm.internal.Intrinsics
import reactive.ErrorListener
import validation.EventCallback
import validation.ListValidator

/**
 * An instance only behaves as intended for the interface it is handed to; BannerAdLoader, for
 * example, passes mode 0, which matters to none of the mode switches except as their else case.
 */
class ActionDispatcher(val mode: Int) : 
    OnPaidEventListener, EventCallback, ListValidator, ErrorListener, 
    com.facebook.internal.j_2.a_2, tl_2.a_2, 
    je0.a_2, nm_2, nh0.a_2, 
    ComponentFactory<Any> {

    override fun a(value: String) = ib1.c(value)

    /**
     * o must be a Throwable or the cast throws ClassCastException; a null message is logged as the
     * text null because toString is applied to the nullable value.
     */
    override fun accept(o: Any) {
        when (mode) {
            15 -> Log.e("TAG", (o as Throwable).message.toString())
            16 -> Log.e("TAG", (o as Throwable).message.toString())
            17 -> Log.e("TAG", (o as Throwable).message.toString())
            else -> Log.e("SelectPdfPasswordActivity", (o as Throwable).message.toString())
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        val currencyCode = adValue.currencyCode
        val revenue = AdjustAdRevenue("admob_sdk").apply {
            // valueMicros counts millionths of the currency unit, so 1_500_000 micros becomes 1.5;
            // the division is done in Float and only then widened to Double.
            setRevenue((adValue.valueMicros / 1_000_000f).toDouble(), currencyCode)
        }
        // The revenue is tagged with the admob_sdk source, and the currency code is passed through
        // exactly as the ad network reports it.
        Adjust.trackAdRevenue(revenue)
    }

    /**
     * A value of the wrong boxed type throws ClassCastException instead of returning false.
     */
    override fun isValid(value: Any) = when (mode) {
        1 -> (value as Long) >= 0L
        3 -> (value as Long) >= 0L
        4 -> (value as Long) >= 0L
        // Ratio modes 5, 7, 9 and 10 accept the closed range, so 0.0 and 1.0 pass and 1.01 fails.
        5 -> (value as Double) in 0.0..1.0
        // Mode 6 alone rejects zero; every other Long mode accepts zero.
        6 -> (value as Long) > 0L
        7 -> (value as Double) in 0.0..1.0
        9 -> (value as Double) in 0.0..1.0
        10 -> (value as Double) in 0.0..1.0
        11 -> (value as Long) >= 0L
        else -> (value as Long) >= 0L
    }

    override fun fromBundle(bundle: Bundle) = bv0.e_2.b(bundle)

    /**
     * Passing false does nothing, so this can switch the filter on but never off.
     */
    override fun g(enabled: Boolean) {
        if (enabled) {
            // Loading is skipped once CrashGuard has marked EventFilterManager as crashing, and
            // any throwable from loading goes to CrashGuard instead of propagating to the caller.
            if (!CrashGuard.isObjectCrashing(EventFilterManager::class.java)) {
                try {
                    EventFilterManager.loadConfig()
                    // An empty config list leaves the enabled flag as it was.
                    if (EventFilterManager.configs.isNotEmpty()) {
                        EventFilterManager.enabled = true
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(EventFilterManager::class.java, e)
                }
            }
        }
    }

    /**
     * Only mode 25 reads the container; every other mode ignores it and returns the value held by
     * the executors registrar.
     */
    override fun create(container: ComponentContainer): Any = when (mode) {
        25 -> FirebaseInstallationsRegistrar.a(container)
        else -> ExecutorsRegistrar.a.get()
    }

    override fun a(bv: bv) = zs2.a(bv)
    companion object {
        @JvmStatic
        fun buildMessage(number: Int, prefix: String, suffix: String) =
            StringBuilder(prefix).append(number).append(suffix).toString()
        @JvmStatic
        fun appendChar(prefix: String, text: String, c: Char) =
            StringBuilder(prefix).append(text).append(c).toString()
        
        @JvmStatic
        fun buildMixed(prefix: String, first: Int, middle: String, second: Int, suffix: String) =
            StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)

        @JvmStatic
        fun throwIfNull(value: Int, paramName: String) {
            // Only the value 0 raises the exception; any other value returns normally.
            if (value == 0) {
                val stackTrace = Thread.currentThread().stackTrace
                val name = Intrinsics::class.java.name
                // Skip to the first frame that follows the Intrinsics frames
                var index = 0
                // The first loop walks up to the first Intrinsics frame and the second skips all
                // consecutive Intrinsics frames, so element is the frame that requested the check;
                // with no Intrinsics frame on the stack the first loop runs past the end of the
                // array.
                while (stackTrace[index].className != name) {
                    index++
                }
                while (stackTrace[index].className == name) {
                    index++
                }
                val element = stackTrace[index]
                // For method Foo.bar and paramName x the message ends with method Foo.bar,
                // parameter x.
                val message = TextHelper.concat(
                    "Parameter specified as non-null is null: method ", element.className, ".",
                    element.methodName, ", parameter "
                ).append(paramName).toString()
                throw NullPointerException(message)
            }
        }
    }

    override fun a(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) =
        t01.b(first, second, third, fourth, fifth)

    /**
     * Mode 8 needs two or more elements, while every other mode needs at least one, so an empty
     * list is always rejected.
     */
    override fun isValid(list: List<*>) = when (mode) {
        2 -> list.size >= 1
        8 -> list.size >= 2
        else -> list.size >= 1
    }
}
