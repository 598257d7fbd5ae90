// Stand-in (compile-only) for a Yandex Mobile Ads internal (com.yandex.mobile.ads.impl.qw0; the SDK is not served), with the members that
// app/listeners/TransportEventStore.java uses; no screen reaches these branches.
package com.yandex.mobile.ads.impl;

public final class qw0 {
    private qw0() {
    }

    /** Receives a loaded ad result. */
    public interface a_2 {
        void a(i8_2 result);
    }
}
