// Stand-in for a Google Analytics measurement phenotype flag holder (obfuscated measurement.fb_2): c = the
// singleton, b = its value supplier, z() = the current flag values (a gb_2). Compile-level: no flags are read.
package com.google.android.gms.internal.measurement;

public final class fb_2 {
    public static final fb_2 c = new fb_2();
    public final fb_2 b = this;

    public Object z() {
        return null;
    }
}
