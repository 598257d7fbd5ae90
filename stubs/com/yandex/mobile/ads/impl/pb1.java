// Stand-in (compile-only) for a Yandex Mobile Ads internal (com.yandex.mobile.ads.impl.pb1; the SDK is not served), with the members that
// app/listeners/TransportEventStore.java uses; no screen reaches these branches.
package com.yandex.mobile.ads.impl;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class pb1 {
    /** Adds the response to the list and releases the latch. */
    public static void b(pb1 owner, CountDownLatch latch, ArrayList list, JSONObject response) {
        list.add(response);
        latch.countDown();
    }
}
