/*
 * Bundles several unrelated callbacks behind two Object fields whose types depend on the
 * constructor used. The roles are stack-trace trimming, string lookup by resource name, bx1
 * completion for a queued gi1 item, forwarding an adapter response to a dz, and a Provider that
 * builds an AdWrapper. Each method casts the fields to the types its constructor stored, so
 * calling it on an instance built for another role throws ClassCastException.
 */
package app.trace;

import android.content.Context;
import android.content.res.Resources;
import android.os.RemoteException;

import app.adwrapper.AdConfig;
import app.adwrapper.AdWrapper;
import app.errors.LoadFailure;
import app.inject.Provider;
import app.logging.AdLogger;
import app.mediation.AdResponse;
import app.mediation.ResponseListener;

import com.artifex.mupdf.viewer.R;
import com.google.android.gms.internal.ads.bx1;
import com.google.android.gms.internal.ads.d51;
import com.google.android.gms.internal.ads.dz;
import com.google.android.gms.internal.ads.gi1;
import com.google.android.gms.internal.ads.px;
import com.google.android.gms.internal.ads.qy;
import com.google.android.gms.internal.ads.tz;
import com.google.android.gms.internal.ads.u51;

public final class ErrorCallback implements StackTraceTrimmer, ResponseListener, bx1, Provider {

    public final Object defaultValue;

    public final Object loader;

    public ErrorCallback(d51 owner, gi1 item) {
        this.defaultValue = item;
        this.loader = owner;
    }

    /**
     * Traces of 1024 frames or fewer pass through. Otherwise each trimmer in turn gets the
     * original array, and the loop stops at the first output within 1024. If none fits, the
     * StackTraceLimiter cuts the middle: 3000 frames become frames 0 to 511 plus 2488 to 2999.
     */
    @Override
    public final StackTraceElement[] trimStackTrace(StackTraceElement[] stackTraceElementArr) {
        if (stackTraceElementArr.length <= 1024) {
            return stackTraceElementArr;
        }
        StackTraceElement[] stackTraceElementArrTrimStackTrace = stackTraceElementArr;
        for (StackTraceTrimmer stackTraceTrimmer : (StackTraceTrimmer[]) this.defaultValue) {
            if (stackTraceElementArrTrimStackTrace.length <= 1024) {
                break;
            }
            stackTraceElementArrTrimStackTrace = stackTraceTrimmer.trimStackTrace(stackTraceElementArr);
        }
        return stackTraceElementArrTrimStackTrace.length > 1024 ? ((StackTraceLimiter) this.loader).trimStackTrace(stackTraceElementArrTrimStackTrace) : stackTraceElementArrTrimStackTrace;
    }

    public ErrorCallback(Object obj, Object obj2) {
        this.defaultValue = obj;
        this.loader = obj2;
    }

    public ErrorCallback(Context context) {
        java.util.Objects.requireNonNull(context);
        this.defaultValue = context.getResources();
        // Looks up the package that owns a known string resource, so getResourceString searches
        // that package.
        this.loader = ((Resources) this.defaultValue).getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public ErrorCallback(StackTraceTrimmer... stackTraceTrimmerArr) {
        this.defaultValue = stackTraceTrimmerArr;
        StackTraceLimiter stackTraceLimiter = new StackTraceLimiter();
        stackTraceLimiter.maxDepth = 1024;
        this.loader = stackTraceLimiter;
    }

    public final String getResourceString(String str) {
        String packageName = (String) this.loader;
        Resources resources = (Resources) this.defaultValue;
        int identifier = resources.getIdentifier(str, "string", packageName);
        // getIdentifier returns 0 for an unknown name, which becomes null rather than an
        // exception.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Under the owner's lock, records the result for this item in owner.h, then starts the next
     * item from h.a(), if there is one.
     */
    @Override // com.google.android.gms.internal.ads.bx1
    public final void c(Object obj) {
        d51 owner = (d51) this.loader;
        u51 result = (u51) obj;
        synchronized (owner) {
            ((d51) this.loader).h.c(result, (gi1) this.defaultValue);
            gi1 next = ((d51) this.loader).h.a();
            if (next != null) {
                ((d51) this.loader).b(next);
            }
        }
    }

    /**
     * Passes the failure details to the dz; a RemoteException is logged, not rethrown.
     */
    @Override
    public final void onFailure(LoadFailure failure) {
        try {
            ((dz) this.defaultValue).b(failure.getDetails());
        } catch (RemoteException e) {
            AdLogger.logError("", e);
        }
    }

    /**
     * Each call resolves both providers afresh and builds a new AdWrapper.
     */
    @Override // app.inject.Provider
    public final Object get() {
        Context context = (Context) ((Provider) this.defaultValue).get();
        AdConfig adConfig = (AdConfig) ((Provider) this.loader).get();
        return new AdWrapper(context, adConfig);
    }

    @Override // com.google.android.gms.internal.ads.bx1
    public final void h(Throwable th) {
        d51 owner = (d51) this.loader;
        synchronized (owner) {
            ((d51) this.loader).h.b((gi1) this.defaultValue);
            gi1 next = ((d51) this.loader).h.a();
            // If the item's v0 flag is clear, at most one next item starts. If it is set, items
            // are taken and started until h.a() returns null.
            if (!((gi1) this.defaultValue).v0) {
                if (next != null) {
                    ((d51) this.loader).b(next);
                }
            } else {
                while (next != null) {
                    ((d51) this.loader).b(next);
                    next = ((d51) this.loader).h.a();
                }
            }
        }
    }

    @Override
    public final Object onSuccess(Object obj) {
        AdResponse adapterResponseInfo = (AdResponse) obj;
        dz dzVar = (dz) this.defaultValue;
        // A null response is reported to the dz as an error and yields null.
        if (adapterResponseInfo == null) {
            AdLogger.logWarning("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                dzVar.a("Adapter returned null.");
            } catch (RemoteException e) {
                AdLogger.logError("", e);
            }
            return null;
        }
        try {
            dzVar.p2(new qy(adapterResponseInfo));
        } catch (RemoteException e) {
            AdLogger.logError("", e);
        }
        // The tz is returned even when p2 threw, since that exception is only logged.
        return new tz((px) this.loader);
    }
}
