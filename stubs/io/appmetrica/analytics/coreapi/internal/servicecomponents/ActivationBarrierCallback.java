// Stand-in (compile-only) for AppMetrica's ActivationBarrierCallback (the SDK is not served): onWaitFinished()
// runs when the activation barrier lifts. Named by app/listeners/ResultCallback2.java.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
