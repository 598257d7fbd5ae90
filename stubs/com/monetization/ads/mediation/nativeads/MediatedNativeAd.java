// Stand-in (compile-only) for the Yandex mediation type com.monetization.ads.mediation.nativeads.MediatedNativeAd
// (not served), named by app/listeners/TransportEventStore.java.
package com.monetization.ads.mediation.nativeads;

public interface MediatedNativeAd {
}
