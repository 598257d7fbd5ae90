// Stand-in for Google Analytics measurement's result receiver (obfuscated measurement.x0_2): the callback a
// bundle or list of properties is handed to. Compile-level.
package com.google.android.gms.internal.measurement;

public interface x0_2 {
}
