// Stand-in for a Google Analytics measurement phenotype flag holder (obfuscated measurement.yb_2): c = the
// singleton, b = its value supplier, z() = the current flag values (a zb_2). Compile-level: no flags are read.
package com.google.android.gms.internal.measurement;

public final class yb_2 {
    public static final yb_2 c = new yb_2();
    public final yb_2 b = this;

    public Object z() {
        return null;
    }
}
