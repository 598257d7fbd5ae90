// Stand-in (compile-only) for a Yandex Mobile Ads internal (com.yandex.mobile.ads.impl.i8_2; the SDK is not served), with the members that
// app/listeners/TransportEventStore.java uses; no screen reaches these branches.
package com.yandex.mobile.ads.impl;

/** A loaded ad result handed to a qw0.a_2 listener. */
public class i8_2 {
}
