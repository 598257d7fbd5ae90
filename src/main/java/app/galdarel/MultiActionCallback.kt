/*
 * Serves as a single one-argument callback whose behaviour is chosen by `kind` and which always
 * returns Unit. Kind 0 passes a completed `Deferred`'s outcome into the pending future of a
 * `ConditionalProperty`. Kind 1 maps an image scale and hands the result to a `PagesCallback`. Any
 * other kind stores a max value on a listener and then passes the listener to an updater.
 */
package app.galdarel

import al.ImageScale
import dj.FullAdLoadedListener
import dj.PagesCallback
import fk.ImageOptions
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import vm.Deferred
import x.ConditionalProperty
import zi.MaxValueUpdater
import zi.ScaleMapper

class MultiActionCallback(
    val target: Any,
    val kind: Int,
    val argument: Any
) : Lambda<Any>(1), (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        when (kind) {
            // `value` is the completion error, and null means success. `cancelled` is set in every
            // branch.
            0 -> {
                    val e = value as Throwable?
                    val obj = target as ConditionalProperty<Any>
                    if (e != null) {
                        if (e is CancellationException) {
                            obj.cancelled = true
                            val b1 = obj.pending
                            // The held references are cleared only when the future accepts the
                            // outcome; if it refuses, `value`, `pending` and `callback` keep their
                            // values.
                            if (b1 != null && b1.future.cancel(true)) {
                                obj.value = null
                                obj.pending = null
                                obj.callback = null
                            }
                        } else {
                            obj.cancelled = true
                            val b1 = obj.pending
                            if (b1 != null && b1.future.setException(e)) {
                                obj.value = null
                                obj.pending = null
                                obj.callback = null
                            }
                        }
                    } else {
                        // Read only on the success path, where the deferred has already completed.
                        val ref = (argument as Deferred<Any>).getCompleted()
                        obj.cancelled = true
                        val b1 = obj.pending
                        if (b1 != null && b1.future.setResult(ref)) {
                            obj.value = null
                            obj.pending = null
                            obj.callback = null
                        }
                    }
            }
            1 -> {
                val scaleType: ImageOptions.ScaleType = ScaleMapper.toScaleType(value as ImageScale)
                (argument as PagesCallback).setImageScale(scaleType)
            }
            else -> {
                // The number goes through Long first, so any fraction is dropped: 3.7 becomes
                // 3.0f.
                val d = (value as Number).toLong().toFloat()
                    val handler = target as FullAdLoadedListener
                    handler.setMaxValue(d)
                    (argument as MaxValueUpdater).update(handler)
            }
        }
        return Unit
    }
}
