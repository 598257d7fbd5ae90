/*
 * Dispatches a Runnable to one of nine actions chosen by the integer kind, and casts the single
 * target to the type that action expects, so a target of the wrong type fails with
 * ClassCastException only when run() is called. Kind 0 is the entry SerialThreadFactory uses: it
 * installs a fresh deque in SettingsClickListener.c before running the wrapped runnable, and
 * TaskRunnable kind 0 later appends to and drains that deque. Kinds 1 to 8 read or update state
 * held by the target, locking where the code shows shared fields. Any value other than 0 to 8
 * falls through to the camera preview case.
 */
package app.async;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.internal.ads.b70;
import com.google.android.gms.internal.ads.dl2;
import com.google.android.gms.internal.ads.g70;
import com.google.android.gms.internal.ads.gj2;
import com.google.android.gms.internal.ads.go2;
import com.google.android.gms.internal.ads.hc0;
import com.google.android.gms.internal.ads.le0;
import com.google.android.gms.internal.ads.lm2;
import com.google.android.gms.internal.ads.mc1;
import com.google.android.gms.internal.ads.of_2;
import com.google.android.gms.internal.ads.rd0;
import com.google.android.gms.internal.ads.t0_2;
import com.google.android.gms.internal.ads.tq2;
import com.google.android.gms.internal.ads.v90;
import com.google.android.gms.internal.ads.xh2;
import com.google.android.gms.internal.ads.yn2;
import com.google.android.gms.internal.ads.z70;
import com.google.android.gms.internal.ads.zf2;
import com.google.android.gms.internal.ads.zz0;

import java.io.IOException;
import java.util.ArrayDeque;

import z7.u0_2;

// Runs one of several deferred actions, selected by kind.
public final class ActionRunnable implements Runnable {
    public final int kind;
    /**
     * Must be of the type the chosen kind casts it to.
     */
    public final Object target;

    public ActionRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The kind is fixed at 6, and the le0 argument is not stored.
     */
    public ActionRunnable(gj2 gpnView, le0 ignored) {
        this.kind = 6;
        this.target = gpnView;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Gives the new thread its own queue of pending tasks.
                SettingsClickListener.c.set(new ArrayDeque<>());
                ((Runnable) target).run();
                return;

            case 1:
                of_2 adIdClient = (of_2) target;
                try {
                    // A client is built and started only while f is empty and flag i is set, so
                    // once f holds a started client, later runs do nothing.
                    if (adIdClient.f == null && adIdClient.i) {
                        AdvertisingIdClient advertisingIdClient = new AdvertisingIdClient(adIdClient.a);
                        advertisingIdClient.start();
                        adIdClient.f = advertisingIdClient;
                    }
                } catch (p8.f_2 | IOException ignored) {
                    // If start() throws, f goes back to null, so a later run with i still set
                    // tries again.
                    adIdClient.f = null;
                }
                return;

            case 2: {
                // Nothing happens when g is null; otherwise g must be a g70, because it is cast
                // before d() is called.
                b70 mediaPlayer = ((z70) target).g;
                if (mediaPlayer != null) {
                    ((g70) mediaPlayer).d();
                }
                return;
            }

            case 3: {
                // Clears the stored value when the check against it fails.
                rd0 d = (rd0) target;
                v7.p_2 services = v7.p_2.A;
                if (services.g.d().E()) {
                    u0_2 settings = services.g.d();
                    // F() runs before z is read, and z is copied while holding the settings lock
                    // a.
                    settings.F();
                    String storedValue;
                    synchronized (settings.a) {
                        storedValue = settings.z;
                    }
                    Context context = d.b;
                    a8.a_2 versionInfo = d.c;
                    // The stored value and the version field b go to services.m.f; a false result
                    // calls t(false) and then r with an empty string.
                    if (!services.m.f(context, storedValue, versionInfo.b)) {
                        services.g.d().t(false);
                        services.g.d().r("");
                    }
                }
                return;
            }

            case 4:
                ((v90) target).onPause();
                return;

            case 5:
                ((zz0) target).b();
                return;

            case 6: {
                gj2 gpnView = (gj2) target;
                int ignoredValue = mc1.a;
                xh2 collector = ((zf2) gpnView.b).b.p;
                // Reports code 1031 with an hc0(27) argument, passing x() as the first argument;
                // TaskRunnable kinds 1 and 7 follow the same pattern with other codes.
                collector.t(collector.x(), 1031, new hc0(27));
                return;
            }

            case 7: {
                // Counts down and completes once the count reaches zero; going below zero is an error.
                dl2 remoteAppOpenAd = (dl2) target;
                synchronized (remoteAppOpenAd.a) {
                    // Once m is set, runs leave l untouched. Example: l = 1 drops to 0 and a() is
                    // called; l = 0 drops to -1, and an IllegalStateException is stored in n
                    // instead, without calling a().
                    if (!remoteAppOpenAd.m) {
                        remoteAppOpenAd.l--;
                        if (remoteAppOpenAd.l <= 0) {
                            if (remoteAppOpenAd.l < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                // Entering the monitor a that is already held does not block,
                                // because Java monitors are reentrant.
                                synchronized (remoteAppOpenAd.a) {
                                    remoteAppOpenAd.n = illegalStateException;
                                }
                            } else {
                                remoteAppOpenAd.a();
                            }
                        }
                    }
                }
                return;
            }

            case 8: {
                tq2 workerThread = (tq2) target;

                // Each renderer in q gets o(true), and its A and f are cleared together only when
                // A was set.
                for (go2 audioRenderer : ((yn2) workerThread).q) {
                    audioRenderer.o(true);

                    if (audioRenderer.A != null) {
                        audioRenderer.A = null;
                        audioRenderer.f = null;
                    }
                }

                // The batch's b has c() called on it and is dropped only if present, but the
                // batch's c is nulled in every case.
                lm2 audioEventBatch = (lm2) ((yn2) workerThread).j;
                t0_2 vps = audioEventBatch.b;
                if (vps != null) {
                    vps.c();
                    audioEventBatch.b = null;
                }

                audioEventBatch.c = null;
                return;
            }

            default: {
                // Recomputes the preview size and reports it only when it changed.
                jf.n_2 cameraPreview = (jf.n_2) target;

                bg.b_2 newSize = cameraPreview.K();
                bg.b_2 oldSize = cameraPreview.j;
                if (newSize.equals(oldSize)) {
                    jf.o_2.e.b(1, "onSurfaceChanged:", "The computed preview size is identical. No op.");
                } else {
                    jf.o_2.e.b(1, "onSurfaceChanged:", "Computed a new preview size. Calling onPreviewStreamSizeChanged().");
                    // j is replaced before R() is called, so a later surface change that computes
                    // the same size takes the no-op branch.
                    cameraPreview.j = newSize;
                    cameraPreview.R();
                }
                return;
            }
        }
    }
}
