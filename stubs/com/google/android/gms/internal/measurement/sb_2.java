// Stand-in for a Google Analytics measurement phenotype flag holder (obfuscated measurement.sb_2): c = the
// singleton, b = its value supplier, z() = the current flag values (a tb_2). Compile-level: no flags are read.
package com.google.android.gms.internal.measurement;

public final class sb_2 {
    public static final sb_2 c = new sb_2();
    public final sb_2 b = this;

    public Object z() {
        return null;
    }
}
