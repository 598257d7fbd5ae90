// Stand-in for a Google Analytics measurement phenotype flag holder (obfuscated measurement.ad_2): c = the
// singleton, b = its value supplier, z() = the current flag values (a bd_2). Compile-level: no flags are read.
package com.google.android.gms.internal.measurement;

public final class ad_2 {
    public static final ad_2 c = new ad_2();
    public final ad_2 b = this;

    public Object z() {
        return null;
    }
}
