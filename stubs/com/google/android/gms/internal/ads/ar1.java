// Stand-in for a Google Mobile Ads internal (obfuscated ar1); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import java.nio.charset.Charset;

public class ar1 {
    public static final Charset c = Charset.forName("UTF-8");
}
