// Stand-in for a Google Analytics measurement phenotype flag holder (obfuscated measurement.md_2): c = the
// singleton, b = its value supplier, z() = the current flag values (a nd_2). Compile-level: no flags are read.
package com.google.android.gms.internal.measurement;

public final class md_2 {
    public static final md_2 c = new md_2();
    public final md_2 b = this;

    public Object z() {
        return null;
    }
}
