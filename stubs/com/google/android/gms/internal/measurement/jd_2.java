// Stand-in for a Google Analytics measurement phenotype flag holder (obfuscated measurement.jd_2): c = the
// singleton, b = its value supplier, z() = the current flag values (a kd_2). Compile-level: no flags are read.
package com.google.android.gms.internal.measurement;

public final class jd_2 {
    public static final jd_2 c = new jd_2();
    public final jd_2 b = this;

    public Object z() {
        return null;
    }
}
