// Stand-in (compile-only) for a Yandex Mobile Ads internal (com.yandex.mobile.ads.impl.fy0; the SDK is not served), with the members that
// app/listeners/TransportEventStore.java uses; no screen reaches these branches.
package com.yandex.mobile.ads.impl;

import org.json.JSONObject;

public final class fy0 {
    private fy0() {
    }

    /** Receives a JSON response. */
    public interface a_2 {
        void a(JSONObject response);
    }
}
