// Stand-in for a Google Analytics measurement phenotype flag holder (obfuscated measurement.cb_2): c = the
// singleton, b = its value supplier, z() = the current flag values (a db_2). Compile-level: no flags are read.
package com.google.android.gms.internal.measurement;

public final class cb_2 {
    public static final cb_2 c = new cb_2();
    public final cb_2 b = this;

    public Object z() {
        return null;
    }
}
