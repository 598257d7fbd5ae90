// Stand-in for a Google Analytics measurement flag set (obfuscated measurement.cc_2): B() = its flag. Compile-level.
package com.google.android.gms.internal.measurement;

public interface cc_2 {
    boolean B();
}
