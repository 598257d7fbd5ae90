// Stand-in for a Google Mobile Ads internal (obfuscated fa); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

public class fa {
    public final SparseArray<Object> f = new SparseArray<>();
}
