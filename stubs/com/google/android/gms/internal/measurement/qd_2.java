// Stand-in for a Google Analytics measurement flag set (obfuscated measurement.qd_2): A() = its flag. Compile-level.
package com.google.android.gms.internal.measurement;

public interface qd_2 {
    boolean A();
}
