// Stand-in for a Google Analytics measurement flag set (obfuscated measurement.ic_2): z() = its flag. Compile-level.
package com.google.android.gms.internal.measurement;

public interface ic_2 {
    boolean z();
}
