// Stand-in for AppMetrica's internal ActivationBarrierCallback (core-api internals, not public API).
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
