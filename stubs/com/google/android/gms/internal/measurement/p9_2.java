// Stand-in for Google Analytics measurement's named scripting object (obfuscated measurement.p9_2). Compile-level.
package com.google.android.gms.internal.measurement;

public class p9_2 extends i_2 {
    public final String name;

    public p9_2(String name) {
        this.name = name;
    }
}
