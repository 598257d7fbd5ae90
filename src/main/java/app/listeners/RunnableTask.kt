/*
 * Runs one of several deferred actions chosen by kind. It either closes a progress dialog and
 * flags a wrong password, forwards target and extra to other classes' methods, completes a
 * worker's future, or adds a provider to a set under that set's lock.
 */
package app.listeners

import android.app.Activity
import android.app.ProgressDialog
import android.widget.EditText
import work.ConstraintTrackingWorker
import com.yandex.mobile.ads.impl.e30
import com.yandex.mobile.ads.impl.eq1
import com.yandex.mobile.ads.impl.ih
import com.yandex.mobile.ads.impl.n4
import com.yandex.mobile.ads.impl.ps0
import com.yandex.mobile.ads.impl.rk1
import com.yandex.mobile.ads.impl.sk1
import com.yandex.mobile.ads.impl.sx
import com.yandex.mobile.ads.impl.tf2
import com.yandex.mobile.ads.impl.zk0

/**
 * target and extra are cast per kind when run executes; kinds 1 to 7 use nullable casts, so null
 * is passed through.
 */
class RunnableTask(val target: Any?, val kind: Int, val extra: Any?) :
	Runnable {
	override fun run() {
		when (kind) {


			0 -> {
				val dialog = target as ProgressDialog
				val input = extra as EditText
				dialog.dismiss()
				input.error = "Incorrect password"
			}

			1 -> e30.a_2.e( target as e30.a_2?, extra as e30?)
			2 -> eq1.b( target as eq1?, extra as Activity?)
			3 -> ih.a_2.c( target as ih.a_2?, extra as sx?)
			4 -> ps0.g( target as ps0?, extra as String?)
			5 -> rk1.f( target as rk1?, extra as n4?)
			6 -> sk1.c( target as sk1?, extra as eq1?)
			7 -> zk0.b( target as zk0?, extra as tf2?)
			8 -> completeInnerFuture()
			else -> {
				val lazySet = target as mb.q_2
				@Suppress("UNCHECKED_CAST")
				val provider = extra as jc.b_2
				// Before the set is resolved, providers are queued; afterwards their values are added directly.
				synchronized(lazySet) {
					if (lazySet.b == null) {
						lazySet.a.add(provider)
					} else {
						lazySet.b.add(provider.get())
					}
				}
			}
		}
	}

	// Retries the work when constraints became unmet, otherwise forwards the inner future's result.
	private fun completeInnerFuture() {
		val worker = target as ConstraintTrackingWorker
		@Suppress("UNCHECKED_CAST")
		val innerFuture = extra as eb.a_2<androidx.work.c_2.a_2>
		// The check and the completion share one lock, so they cannot interleave with other code
		// holding it.
		synchronized(worker.g) {
			if (worker.h) {
				val future = worker.i
				future.j(androidx.work.c_2.a_2.b_2())
			} else {
				worker.i.l(innerFuture)
			}
		}
	}
}
