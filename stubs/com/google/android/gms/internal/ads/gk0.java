// Stand-in for a view holder that R8 merged into the Google Mobile Ads internals (obfuscated gk0; the more-tools screen binding: b root, c ad slot, d-g tool texts).
package com.google.android.gms.internal.ads;

public class gk0 {
    public final Object b;
    /** the root view again, under the name some listeners read */
    public final Object root;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;

    public gk0(Object root, Object adSlot, Object d, Object e, Object f, Object g) {
        this.b = root;
        this.root = root;
        this.c = adSlot;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }
}
