/*
 * Serves two roles, chosen by constructor. As a bx1 callback for a banner load, it reports success
 * or failure while holding the loader's lock, either through the bl1 reporter when the ep_2.c flag
 * is on and a reporter exists, or else through the loader's cl1 sink. As a throwable snapshot it
 * keeps a message, class name, trimmed stack trace and a nested snapshot of the cause.
 */
package app.trace;

import app.status.ErrorInfo;

import com.google.android.gms.internal.ads.bl1;
import com.google.android.gms.internal.ads.bx1;
import com.google.android.gms.internal.ads.cl1;
import com.google.android.gms.internal.ads.ej1;
import com.google.android.gms.internal.ads.ep_2;
import com.google.android.gms.internal.ads.fh0;
import com.google.android.gms.internal.ads.gi0;
import com.google.android.gms.internal.ads.hj1;
import com.google.android.gms.internal.ads.mg0;
import com.google.android.gms.internal.ads.ng1;
import com.google.android.gms.internal.ads.wk1;
import com.google.android.gms.internal.ads.yc0;

public final class BannerLoaderCallback implements bx1 {

    public final Object cause;

    public final Object className;

    public final Object message;

    public final Object stackTrace;

    /**
     * Callback constructor: the fields hold the loader (cause), reporter (message), event
     * (className) and component (stackTrace).
     */
    public BannerLoaderCallback(ng1 loader, bl1 reporter, wk1 event, yc0 component) {
        this.message = reporter;
        this.className = event;
        this.stackTrace = component;
        this.cause = loader;
    }

    /**
     * Success path: runs the loader's c() when its m flag is set, then marks the event successful,
     * passing on the response's a.b and f.b values.
     */
    @Override // com.google.android.gms.internal.ads.bx1
    public final void c(Object obj) {
        ng1 loader = (ng1) this.cause;
        gi0 response = (mg0) obj;
        synchronized (loader) {
            ng1 currentLoader = (ng1) this.cause;
            if (currentLoader.m) {
                currentLoader.c();
            }
            bl1 reporter;
            // With the flag on and a reporter present, the reporter receives the event and h()
            // ends it, and the sink path below is skipped.
            if (((Boolean) ep_2.c.d()).booleanValue() && (reporter = (bl1) this.message) != null) {
                reporter.g(response.a.b);
                reporter.e(response.f.b);
                wk1 event = (wk1) this.className;
                event.j(true);
                reporter.a(event);
                reporter.h();
                return;
            }
            cl1 sink = ((ng1) this.cause).i;
            wk1 event = (wk1) this.className;
            event.i(response.a.b);
            event.R(response.f.b);
            event.j(true);
            sink.b(event.o());
        }
    }

    @Override // com.google.android.gms.internal.ads.bx1
    public final void h(Throwable th) {
        // The ErrorInfo is built and stored in loader.n before the lock is taken, so every step
        // inside reads this failure's info.
        ErrorInfo errorInfo = hj1.b(th, ((fh0) this.stackTrace).c().l);
        ((ng1) this.cause).n = errorInfo;
        ng1 loader = (ng1) this.cause;
        synchronized (loader) {
            ((fh0) this.stackTrace).d().w(((ng1) this.cause).n);
            ej1.b(((ng1) this.cause).n.b, "BannerAdLoader.onFailure", th);
            ng1 currentLoader = (ng1) this.cause;
            // When m is set, e() runs and h.j0 receives j.a() before the outcome is reported.
            if (currentLoader.m) {
                currentLoader.e();
                ((ng1) this.cause).h.j0(((ng1) this.cause).j.a());
            }
            bl1 reporter;
            if (((Boolean) ep_2.c.d()).booleanValue() && (reporter = (bl1) this.message) != null) {
                reporter.c(((ng1) this.cause).n);
                wk1 event = (wk1) this.className;
                event.h(th);
                event.j(false);
                reporter.a(event);
                reporter.h();
                return;
            }
            cl1 sink = ((ng1) this.cause).i;
            wk1 event = (wk1) this.className;
            event.m(((ng1) this.cause).n);
            event.h(th);
            event.j(false);
            sink.b(event.o());
        }
    }

    /**
     * Snapshot constructor: recurses down the cause chain, stopping where getCause() returns null,
     * and cuts each level's frames with errorCallback.trimStackTrace.
     */
    public BannerLoaderCallback(Throwable th, ErrorCallback errorCallback) {
        this.message = th.getLocalizedMessage();
        this.className = th.getClass().getName();
        this.stackTrace = errorCallback.trimStackTrace(th.getStackTrace());
        Throwable cause = th.getCause();
        this.cause = cause != null ? new BannerLoaderCallback(cause, errorCallback) : null;
    }
}
