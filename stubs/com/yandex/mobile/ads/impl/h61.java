// Stand-in (compile-only) for a Yandex Mobile Ads internal (com.yandex.mobile.ads.impl.h61; the SDK is not served), with the members that
// app/listeners/TransportEventStore.java uses; no screen reaches these branches.
package com.yandex.mobile.ads.impl;

import com.monetization.ads.mediation.nativeads.MediatedNativeAd;

/** Native ad loader. */
public class h61 {
    /** Binds a mediated native ad to its assets once the result arrives. Compile-only: no-op. */
    public static void b(MediatedNativeAd ad, h61 loader, v41 assets, i8_2 result) {
    }
}
