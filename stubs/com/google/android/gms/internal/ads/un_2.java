// Stand-in for a Google Mobile Ads internal: the flag registry (obfuscated un_2). a(ctx) = init;
// the static fields are flags, all off.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class un_2 {
    public static final Object ha = Boolean.FALSE;
    public static final Object ia = Boolean.FALSE;
    public static final Object za = Boolean.FALSE;
    public static final Object z0 = Integer.valueOf(0);
    public static final kn_2 z4 = new kn_2();
    public static final Object M8 = Boolean.FALSE;
    public static final Object N8 = Integer.valueOf(0);

    public static void a(Context context) {}
}
