// Stand-in for a Google Mobile Ads internal: the mediation adapter creator (obfuscated gx).
package com.google.android.gms.internal.ads;

public class gx {
    public gx() {}
}
