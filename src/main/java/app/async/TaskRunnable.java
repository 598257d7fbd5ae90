/*
 * Dispatches a Runnable to one of nine actions chosen by kind, and casts the payload to the type
 * that action expects. Kind 0 is a per-thread serial queue: it appends to the deque that
 * ActionRunnable kind 0 installs in SettingsClickListener.c, and only the outermost call on a
 * thread drains it. Kind 4 binds to a flag retriever proxy and registers an error listener,
 * logging load or remote failures. The other kinds forward single calls or reports to objects held
 * by the payload.
 */
package app.async;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.internal.ads.a70;
import com.google.android.gms.internal.ads.ao_2;
import com.google.android.gms.internal.ads.b70;
import com.google.android.gms.internal.ads.dq;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.g70;
import com.google.android.gms.internal.ads.gj2;
import com.google.android.gms.internal.ads.hj1;
import com.google.android.gms.internal.ads.jh;
import com.google.android.gms.internal.ads.lh_2;
import com.google.android.gms.internal.ads.m81;
import com.google.android.gms.internal.ads.mc1;
import com.google.android.gms.internal.ads.ng1;
import com.google.android.gms.internal.ads.o10;
import com.google.android.gms.internal.ads.of_2;
import com.google.android.gms.internal.ads.rd0;
import com.google.android.gms.internal.ads.un_2;
import com.google.android.gms.internal.ads.xh2;
import com.google.android.gms.internal.ads.zf2;

import java.util.Deque;

import z7.z0_2;

// Runs one of several deferred actions, selected by kind.
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object payload;

    public TaskRunnable(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * The Exception argument is not stored, and the kind comes last here.
     */
    public TaskRunnable(Object payload, Exception ignored, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Queues the task on this thread; only the first caller drains the queue.
                Deque<Runnable> deque = (Deque<Runnable>) SettingsClickListener.c.get();
                s8.n_2.i(deque);
                Runnable runnable = (Runnable) payload;
                deque.add(runnable);
                // A call made while a task from this deque is running only appends and returns, so
                // nested submissions run after the current task instead of inside it. Example: A
                // runs and submits B, the deque becomes [A, B] and the inner call returns. After A
                // finishes, A is removed and B is peeked and run; the deque then empties and the
                // loop ends.
                if (deque.size() > 1) {
                    return;
                }
                do {
                    runnable.run();
                    // A task is removed only after it has run, so the deque stays non-empty for
                    // its whole run and nested calls see a size above 1.
                    deque.removeFirst();
                    runnable = deque.peekFirst();
                } while (runnable != null);
                return;
            }

            case 1: {
                com.google.android.gms.internal.ads.w_2 source = (com.google.android.gms.internal.ads.w_2) payload;
                int ignoredValue = mc1.a;
                xh2 collector = ((zf2) source.b).b.p;
                // Follows the same reporting pattern as ActionRunnable kind 6 and kind 7 here,
                // with code 1030.
                collector.t(collector.x(), 1030, new com.google.android.gms.internal.ads.y_2(22));
                return;
            }

            case 2: {
                un_2.a(((of_2) payload).a);
                return;
            }

            case 3: {
                // Hides the view once and schedules the follow-up before calling e().
                a70 iAsyncImageLoader = (a70) payload;
                b70 videoView = iAsyncImageLoader.q;
                if (videoView != null) {
                    // Flag r makes the hide and the posted follow-up happen once per loader, while
                    // e() runs on every call where q is non-null.
                    if (!iAsyncImageLoader.r) {
                        g70 shownView = (g70) videoView;
                        shownView.d.setVisibility(View.INVISIBLE);
                        z0_2.l.post(new com.google.android.gms.internal.ads.v_2(3, shownView));
                        iAsyncImageLoader.r = true;
                    }
                    ((g70) iAsyncImageLoader.q).e();
                }
                return;
            }

            case 4: {
                // Registers an error listener with the flag retriever proxy.
                rd0 d = (rd0) payload;
                o10 errorListener = new o10("com.google.android.gms.ads.internal.report.IDynamiteErrorEventListener");
                dq flags = d.k;
                Context context = flags.a;
                jh proxy = null;
                try {
                    try {
                        // Any exception while looking up the proxy binder is rethrown as a8.n_2,
                        // which the outer catch only logs.
                        IBinder binder = a8.o_2.a(context).b("com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy");
                        if (binder != null) {
                            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                            // A binder from the same process yields its local eq object; otherwise
                            // the binder is wrapped in a new eq proxy.
                            if (localInterface instanceof eq) {
                                proxy = (eq) localInterface;
                            } else {
                                proxy = new eq(binder, "com.google.android.gms.ads.internal.flags.IFlagRetrieverSupplierProxy");
                            }
                        }
                    } catch (Exception e) {
                        throw new a8.n_2(e);
                    }
                    if (proxy == null) {
                        // With no binder, the listener is not registered and nothing is logged.
                        return;
                    }
                    Parcel request = proxy.E();
                    lh_2.e(request, errorListener);
                    // The error listener is written into the request parcel from E(), which is
                    // then sent through v0.
                    proxy.v0(request, 1);
                } catch (a8.n_2 onPause) {
                    a8.m_2.g("Could not load com.google.android.gms.ads.flags.FlagRetrieverSupplierProxy:".concat(String.valueOf(onPause.getMessage())));
                } catch (RemoteException onDestroy) {
                    a8.m_2.g("Error calling setFlagsAccessedBeforeInitializedListener: ".concat(String.valueOf(onDestroy.getMessage())));
                }
                return;
            }

            case 5: {
                ((m81) payload).d.c.w(hj1.d(6, null, null));
                return;
            }

            case 6: {
                ng1 dlLoader = (ng1) payload;
                dlLoader.d.w(dlLoader.n);
                return;
            }

            case 7: {
                gj2 gpnView = (gj2) payload;
                int ignoredValue = mc1.a;
                xh2 collector = ((zf2) gpnView.b).b.p;
                // Reports code 1029 with an ao_2(19) argument, using the same pattern as kind 1.
                collector.t(collector.x(), 1029, new ao_2(19));
                return;
            }

            default: {
                // Any kind not matched above ends here, including negative values, and passes the
                // request's a to services.m.a().
                z7.k consentRequest = (z7.k) payload;
                v7.p_2 services = v7.p_2.A;

                services.m.a(consentRequest.a);

                return;
            }
        }
    }
}
