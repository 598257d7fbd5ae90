/*
 * Dispatches a Runnable to one of nine actions chosen by kind, and casts payload and target to the
 * types that action expects. Several actions settle asynchronous results. Kind 0 drops a pin on a
 * shared resource and completes a q9.i_2 with null, kind 7 chains a continuation onto a finished
 * Task, and every other unmatched kind calls onComplete on a q9.d_2. The remaining kinds record a
 * bitmap into a report, hand work to an executor or handler, run a script string, or ask the
 * measurement service to reset its data.
 */
package app.async;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.a92;
import com.google.android.gms.internal.ads.b92;
import com.google.android.gms.internal.ads.c92;
import com.google.android.gms.internal.ads.ge2;
import com.google.android.gms.internal.ads.gj2;
import com.google.android.gms.internal.ads.jh0;
import com.google.android.gms.internal.ads.k60;
import com.google.android.gms.internal.ads.ka0;
import com.google.android.gms.internal.ads.kn_2;
import com.google.android.gms.internal.ads.le0;
import com.google.android.gms.internal.ads.mk2;
import com.google.android.gms.internal.ads.n40;
import com.google.android.gms.internal.ads.rd0;
import com.google.android.gms.internal.ads.un_2;
import com.google.android.gms.internal.ads.vl1;
import com.google.android.gms.internal.ads.z92;
import com.google.android.gms.internal.ads.zd2;
import com.google.android.gms.tasks.Task;

import app.analytics.a1_2;
import app.analytics.a5_2;
import app.analytics.c2_2;
import app.analytics.r0_2;
import app.analytics.z3_2;

// Runs one of several deferred actions, selected by kind.
public final class CompletionRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public CompletionRunnable(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Sets the same fields as the three-argument constructor, but takes target first; the third
     * argument is the kind, and the boolean is not stored.
     */
    public CompletionRunnable(Object target, Object payload, int onPause, boolean ignored) {
        this.kind = onPause;
        this.target = target;
        this.payload = payload;
    }

    // Compresses the bitmap as PNG and adds it to the report under its lock.
    private final void recordBitmap() {
        n40 n40Class = (n40) payload;
        Bitmap callbackBitmap = (Bitmap) target;
        a92 emptyBytes = c92.c;
        b92 output = new b92();
        // Compression runs outside the lock, so only the builder and report updates hold
        // n40Class.h. PNG is lossless, so the quality argument 0 does not lower image quality.
        callbackBitmap.compress(Bitmap.CompressFormat.PNG, 0, output);
        synchronized (n40Class.h) {
            z92 report = n40Class.a;
            z92 imageBuilder = zd2.D();
            c92 imageBytes = output.a();
            // j() is called before each builder setter, and the finished image is then appended to
            // the report through ge2.N.
            imageBuilder.j();
            zd2.F((zd2) imageBuilder.c, imageBytes);
            imageBuilder.j();
            zd2.E((zd2) imageBuilder.c);
            imageBuilder.j();
            zd2.G((zd2) imageBuilder.c);
            zd2 image = (zd2) imageBuilder.g();
            report.j();
            ge2.N((ge2) report.c, image);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Drops one pin; the last one releases the resource. Then clears the shared caches.
                PermissionCallback resource = (PermissionCallback) payload;
                q9.i_2 completionSource = (q9.i_2) target;
                // b counts pins. Example: with b at 1, remaining becomes 0, so the manager's B()
                // runs under its lock, the static gd.a_2.i is set, and c is reset so the next
                // CallableTaskRunnable run calls A() again. With b at 2, only the count drops.
                int remaining = resource.b.decrementAndGet();
                s8.n_2.l(remaining >= 0);
                if (remaining == 0) {
                    gd.a_2 manager = (gd.a_2) resource;
                    synchronized (manager) {
                        gd.a_2.i = true;
                        manager.d.B();
                    }
                    resource.c.set(false);
                }
                // Both caches are cleared and the completion source completed with null on every
                // run, whether or not the count reached zero.
                h9.q_2.b.clear();
                h9.y_2.a.clear();
                completionSource.b(null);
                return;
            }

            case 1:
                recordBitmap();
                return;

            case 2:
                // The rd0 and the runnable are wrapped together in a ka0 with kind 1 and handed to
                // the k60.e executor.
                k60.e.execute(new ka0((rd0) payload, 1, (Runnable) target));
                return;

            case 3: {
                kn_2 adFlag = un_2.z4;
                // Both the flag un_2.z4, read through w7.r_2.d.c.a, and jh0.h.b must be true;
                // otherwise the view is not passed on.
                if ((Boolean) w7.r_2.d.c.a(adFlag) && jh0.h.b) {
                    View view = (View) target;
                    ((vl1) payload).c(view);
                }
                return;
            }

            case 4: {
                gj2 wmParser = ((mk2) ((b4.f_2) payload).c).y0;
                Handler handler = wmParser.a;
                // When the gj2 has no handler, the r_2 task is dropped rather than queued.
                if (handler != null) {
                    handler.post(new com.google.android.gms.internal.ads.r_2(wmParser, (le0) target));
                }
                return;
            }

            case 5:
                ((g8.w_2) payload).b.b.evaluateJavascript((String) target, null);
                return;

            case 6: {
                // Asks the measurement service to reset its data.
                a5_2 requestMetadata = (a5_2) payload;
                z3_2 serviceHelper = (z3_2) target;
                r0_2 client = serviceHelper.d;

                c2_2 measurementApp = (c2_2) serviceHelper.a;
                // Without a connected client, only an error is logged and J() is not called.
                if (client == null) {
                    a1_2 appLogger = measurementApp.i;
                    c2_2.j(appLogger);
                    appLogger.f.a("Failed to reset data on the service: not connected to service");
                } else {
                    try {
                        s8.n_2.i(requestMetadata);
                        client.N3(requestMetadata);
                    } catch (RemoteException e) {
                        a1_2 appLogger2 = measurementApp.i;
                        c2_2.j(appLogger2);
                        appLogger2.f.b(e, "Failed to reset data on the service: remote exception");
                    }

                    // J() runs after the attempt even when N3 threw RemoteException;
                    // DispatchRunnable kind 3 calls J() only on success.
                    serviceHelper.J();
                }

                return;
            }

            case 7: {
                // Runs the continuation on the finished task and forwards the outcome of the task it returns.
                q9.n_2 cb = (q9.n_2) target;
                Task andThenTask;
                try {
                    // The continuation c receives the finished Task itself, not its result.
                    andThenTask = (Task) cb.c.f((Task) payload);
                } catch (q9.g_2 ce) {
                    // A q9.g_2 whose cause is an Exception is unwrapped, so d receives that cause;
                    // any other q9.g_2 goes to d unchanged.
                    if (ce.getCause() instanceof Exception) {
                        cb.d.q((Exception) ce.getCause());
                        return;
                    }
                    cb.d.q(ce);
                    return;
                } catch (Exception e) {
                    cb.d.q(e);
                    return;
                }
                if (andThenTask == null) {
                    // A continuation that returns null fails cb with a NullPointerException.
                    cb.l(new NullPointerException("Continuation returned null"));
                } else {
                    // cb is registered for success, failure and cancellation, so the returned
                    // task's outcome reaches cb however that task ends.
                    q9.v_2 executor = q9.j_2.b;
                    andThenTask.addOnSuccessListener(executor, cb);
                    andThenTask.addOnFailureListener(executor, cb);
                    andThenTask.addOnCanceledListener(executor, cb);
                }

                return;
            }

            // Every kind not matched above, including negative values, ends here.
            default:
                ((q9.d_2) this.payload).onComplete((Task) this.target);
        }
    }
}
