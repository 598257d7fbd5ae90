// Stand-in for a Google Analytics measurement flag set (obfuscated measurement.kd_2): z() = its flag. Compile-level.
package com.google.android.gms.internal.measurement;

public interface kd_2 {
    boolean z();
}
