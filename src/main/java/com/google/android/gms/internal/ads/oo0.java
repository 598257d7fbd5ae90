/*
 * Provider whose A() returns the constant ik_2.INTERSTITIAL on every call.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements xe2 {
    @Override
    public final Object A() {
        return ik_2.INTERSTITIAL;
    }
}
