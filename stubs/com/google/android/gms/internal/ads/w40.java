// Stand-in for a Google Mobile Ads / measurement internal (obfuscated w40, an event queue); compile-only shell.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public class w40 {
    public w40(Object bridge, TimeUnit unit) {}
}
