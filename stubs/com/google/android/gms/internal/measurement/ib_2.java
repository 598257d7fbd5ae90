// Stand-in for a Google Analytics measurement phenotype flag holder (obfuscated measurement.ib_2): c = the
// singleton, b = its value supplier, z() = the current flag values (a jb_2). Compile-level: no flags are read.
package com.google.android.gms.internal.measurement;

public final class ib_2 {
    public static final ib_2 c = new ib_2();
    public final ib_2 b = this;

    public Object z() {
        return null;
    }
}
