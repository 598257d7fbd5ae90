// Stand-in for a view holder that R8 merged into the Google Mobile Ads internals (obfuscated dj1; a language row: c card, d flag, e name).
package com.google.android.gms.internal.ads;

public class dj1 {
    public final Object c;
    public final Object d;
    public final Object e;
    public final int a;

    public dj1(Object card, Object flag, Object name, int kind) {
        this.c = card;
        this.d = flag;
        this.e = name;
        this.a = kind;
    }
}
