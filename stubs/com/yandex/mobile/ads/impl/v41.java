// Stand-in (compile-only) for a Yandex Mobile Ads internal (com.yandex.mobile.ads.impl.v41; the SDK is not served), with the members that
// app/listeners/TransportEventStore.java uses; no screen reaches these branches.
package com.yandex.mobile.ads.impl;

/** Native ad assets. */
public class v41 {
}
