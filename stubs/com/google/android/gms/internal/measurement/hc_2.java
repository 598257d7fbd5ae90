// Stand-in for a Google Analytics measurement phenotype flag holder (obfuscated measurement.hc_2): c = the
// singleton, b = its value supplier, z() = the current flag values (a ic_2). Compile-level: no flags are read.
package com.google.android.gms.internal.measurement;

public final class hc_2 {
    public static final hc_2 c = new hc_2();
    public final hc_2 b = this;

    public Object z() {
        return null;
    }
}
