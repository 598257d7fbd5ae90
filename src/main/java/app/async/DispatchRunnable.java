/*
 * Dispatches a Runnable to one of five actions chosen by kind, and casts payload and target to
 * what the chosen action needs. Kind 0 runs a callable and settles a q9.i_2, kind 1 clears a
 * cache, and kinds 2 and 3 send a conditional property or consent settings to the measurement
 * service. The default kind chains a continuation onto a finished Task's result. Kind 0 and the
 * default pass failures to the pending result, while kinds 2 and 3 log problems or return early.
 */
package app.async;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import lj.CacheHolder;
import app.analytics.a1_2;
import app.analytics.a5_2;
import app.analytics.c2_2;
import app.analytics.d3_2;
import app.analytics.r0_2;
import app.analytics.u4_2;
import app.analytics.y4_2;
import app.analytics.z3_2;

// Runs one of several deferred actions, selected by kind.
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    public DispatchRunnable(Object payload, int kind, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Takes target first; the boolean is not stored.
     */
    public DispatchRunnable(Object target, Object payload, int kind, boolean ignored) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Callable callable = (Callable) payload;
                q9.i_2 completionSource = (q9.i_2) target;
                Object result;
                try {
                    result = callable.call();
                } catch (xc.a_2 e) {
                    completionSource.a(e);
                    return;
                } catch (Exception e2) {
                    completionSource.a(new xc.a_2("Internal error has occurred when executing ML Kit tasks", e2));
                    return;
                }
                completionSource.b(result);
                return;

            case 1:
                ((CacheHolder) target).b.clear();
                return;

            case 2: {
                // Stores a conditional user property described by the bundle.
                d3_2 scheduler = (d3_2) target;
                // y() and z() run before any bundle field is read.
                scheduler.y();
                scheduler.z();

                Bundle parameters = (Bundle) payload;
                s8.n_2.i(parameters);
                String name = parameters.getString("name");
                String origin = parameters.getString("origin");
                s8.n_2.e(name);
                s8.n_2.e(origin);

                Object value = parameters.get("value");
                s8.n_2.i(value);

                c2_2 measurementApp = (c2_2) scheduler.a;
                // When d() is false, the property is not stored and only a message is logged.
                if (!measurementApp.d()) {
                    a1_2 appLogger = measurementApp.i;
                    c2_2.j(appLogger);
                    appLogger.n.a("Conditional property not set since app measurement is disabled");
                    return;
                }

                // Bundle.getLong returns 0 for a missing key, so an absent triggered_timestamp
                // builds the property with timestamp 0.
                u4_2 property = new u4_2(
                        parameters.getLong("triggered_timestamp"),
                        value,
                        name,
                        origin);

                c2_2 measurementApp2 = (c2_2) scheduler.a;
                y4_2 eventStore = measurementApp2.l;
                n9.s_2 eventParcel2;
                n9.s_2 eventParcel3;
                n9.s_2 eventParcel4;
                try {
                    c2_2.h(eventStore);
                    parameters.getString("app_id");
                    // H0 builds each of the three event parcels from its name and parameter
                    // bundle, with origin, time 0 and true. An IllegalArgumentException from any
                    // of them drops the whole property without logging.
                    eventParcel2 = eventStore.H0(
                            parameters.getString("triggered_event_name"),
                            parameters.getBundle("triggered_event_params"),
                            origin,
                            0L,
                            true);
                    c2_2.h(eventStore);
                    parameters.getString("app_id");
                    eventParcel3 = eventStore.H0(
                            parameters.getString("timed_out_event_name"),
                            parameters.getBundle("timed_out_event_params"),
                            origin,
                            0L,
                            true);
                    c2_2.h(eventStore);
                    parameters.getString("app_id");
                    eventParcel4 = eventStore.H0(
                            parameters.getString("expired_event_name"),
                            parameters.getBundle("expired_event_params"),
                            origin,
                            0L,
                            true);
                } catch (IllegalArgumentException ignored) {
                    return;
                }

                // Argument order matters here. The timed-out parcel follows trigger_event_name,
                // the triggered parcel follows trigger_timeout, and the expired parcel comes last,
                // after time_to_live. The property is created with false in the fifth position.
                n9.c_2 conditionalUserProperty = new n9.c_2(
                        parameters.getString("app_id"),
                        origin,
                        property,
                        parameters.getLong("creation_timestamp"),
                        false,
                        parameters.getString("trigger_event_name"),
                        eventParcel3,
                        parameters.getLong("trigger_timeout"),
                        eventParcel2,
                        parameters.getLong("time_to_live"),
                        eventParcel4);
                // The assembled property goes to r().D() on the same measurementApp that passed
                // the d() check.
                measurementApp.r().D(conditionalUserProperty);
                return;
            }

            case 3: {
                a5_2 requestMetadata = (a5_2) payload;
                z3_2 serviceHelper = (z3_2) target;
                r0_2 client = serviceHelper.d;

                c2_2 measurementApp3 = (c2_2) serviceHelper.a;
                // With no client, nothing is sent and J() is not called.
                if (client == null) {
                    a1_2 appLogger2 = measurementApp3.i;
                    c2_2.j(appLogger2);
                    appLogger2.f.a("Failed to send consent settings to service");
                } else {
                    try {
                        s8.n_2.i(requestMetadata);
                        client.t1(requestMetadata);
                        // J() runs only after t1 returns; a RemoteException skips it and is logged
                        // instead.
                        serviceHelper.J();
                    } catch (RemoteException e) {
                        a1_2 appLogger3 = measurementApp3.i;
                        c2_2.j(appLogger3);
                        appLogger3.f.b(e, "Failed to send consent settings to the service");
                    }
                }

                return;
            }

            default: {
                // Runs the continuation on the finished task and forwards the outcome of the task it returns.
                q9.t_2 continuationTask = (q9.t_2) target;
                Task andThenTask;
                try {
                    // The continuation receives the task's result rather than the task. Anything
                    // thrown by getResult() is routed by the same catches as exceptions from c.j.
                    andThenTask = continuationTask.c.j(((Task) payload).getResult());
                } catch (q9.g_2 e3) {
                    // A q9.g_2 is unwrapped to its cause when that cause is an Exception.
                    if (e3.getCause() instanceof Exception) {
                        continuationTask.l((Exception) e3.getCause());
                        return;
                    }
                    continuationTask.l(e3);
                    return;
                } catch (CancellationException e4) {
                    // A CancellationException takes the f() path instead of l().
                    continuationTask.f();
                    return;
                } catch (Exception e5) {
                    continuationTask.l(e5);
                    return;
                }
                if (andThenTask == null) {
                    // A continuation that returns null is reported through l() as a
                    // NullPointerException.
                    continuationTask.l(new NullPointerException("Continuation returned null"));
                } else {
                    q9.v_2 executor = q9.j_2.b;
                    // continuationTask is registered for success, failure and cancellation on
                    // executor q9.j_2.b, so the returned task's outcome reaches it however that
                    // task ends.
                    andThenTask.addOnSuccessListener(executor, continuationTask);
                    andThenTask.addOnFailureListener(executor, continuationTask);
                    andThenTask.addOnCanceledListener(executor, continuationTask);
                }
                return;
            }
        }
    }
}
