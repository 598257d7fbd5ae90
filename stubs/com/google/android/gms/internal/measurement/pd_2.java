// Stand-in for a Google Analytics measurement phenotype flag holder (obfuscated measurement.pd_2): c = the
// singleton, b = its value supplier, z() = the current flag values (a qd_2). Compile-level: no flags are read.
package com.google.android.gms.internal.measurement;

public final class pd_2 {
    public static final pd_2 c = new pd_2();
    public final pd_2 b = this;

    public Object z() {
        return null;
    }
}
