// Stand-in for a Google Analytics measurement phenotype flag holder (obfuscated measurement.za_2): c = the
// singleton, b = its value supplier, z() = the current flag values (a ab_2). Compile-level: no flags are read.
package com.google.android.gms.internal.measurement;

public final class za_2 {
    public static final za_2 c = new za_2();
    public final za_2 b = this;

    public Object z() {
        return null;
    }
}
