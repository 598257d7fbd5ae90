// Stand-in for a Google Mobile Ads internal (obfuscated yn2); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public class yn2 extends tq2 {
    public final List<go2> q = new ArrayList<>();
    public Object j;
}
