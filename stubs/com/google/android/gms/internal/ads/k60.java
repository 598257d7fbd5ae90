// Stand-in for a Google Mobile Ads internal (obfuscated k60); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class k60 {
    public static final Executor e = Executors.newSingleThreadExecutor();
}
