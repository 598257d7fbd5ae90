// Stand-in for a Google Mobile Ads internal (obfuscated r8_2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import java.util.List;

public class r8_2 {
    public r8_2(List<?> cues) {}
}
