// Stand-in for a Google Analytics measurement phenotype flag holder (obfuscated measurement.bc): c = the
// singleton, b = its value supplier, z() = the current flag values (a cc_2). Compile-level: no flags are read.
package com.google.android.gms.internal.measurement;

public final class bc {
    public static final bc c = new bc();
    public final bc b = this;

    public Object z() {
        return null;
    }
}
