// Stand-in for a Google Analytics measurement flag set (obfuscated measurement.gb_2): A() = its flag. Compile-level.
package com.google.android.gms.internal.measurement;

public interface gb_2 {
    boolean A();
}
