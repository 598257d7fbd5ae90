// Stand-in for a Google Analytics measurement flag set (obfuscated measurement.jb_2): C() = its flag. Compile-level.
package com.google.android.gms.internal.measurement;

public interface jb_2 {
    boolean C();
}
