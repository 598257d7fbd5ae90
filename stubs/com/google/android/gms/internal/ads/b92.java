// Stand-in for a Google Mobile Ads internal (obfuscated b92); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import java.io.ByteArrayOutputStream;

public class b92 extends ByteArrayOutputStream {
    public c92 a() { return new c92(toByteArray()); }
}
