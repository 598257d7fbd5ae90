// Stand-in for a view holder that R8 merged into the Google Mobile Ads internals (obfuscated zh0; an ad slot: b root, c native ad container).
package com.google.android.gms.internal.ads;

public class zh0 {
    public final Object b;
    public final int a;
    public final Object c;

    public zh0(Object root, int kind, Object container) {
        this.b = root;
        this.a = kind;
        this.c = container;
    }
}
