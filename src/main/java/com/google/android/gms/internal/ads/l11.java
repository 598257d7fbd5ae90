/*
 * Factory whose A() asks each of five providers for a value and passes the values, in constructor
 * order, to a new k11. The fourth provider is typed loosely, but A() casts it to d11, so any other
 * type fails there with ClassCastException.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class l11 implements xe2 {
    public final ff2 a;
    public final ff2 b;
    public final ff2 c;
    public final ff2 d;
    public final ff2 e;

    public l11( pb0 contextProvider, bk0 akProvider,
            ff2 fProvider, ff2 cProvider ,nb0 uProvider) {
        this.a = contextProvider;
        this.b = akProvider;
        this.c = fProvider;
        this.d = cProvider;
        this.e = uProvider;
    }

    @Override
    public final k11 A() {
        Context context = ((pb0) this.a).a();

        ak0 ak = ((bk0) this.b).A();

        f11 f = (f11) this.c.A();
        c11 c = ((d11) this.d).A();
        z7.u0_2 u = ((nb0) this.e).A();
        return new k11(context,ak ,f ,c,u);
    }
}
