// Stand-in for a Facebook SDK internal (com.facebook.internal.g0_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.internal;

import java.io.File;
import java.io.FileFilter;

/** A file filter for crash report files; with no reports written by this stand-in it accepts none. */
public class g0_2 implements FileFilter {
    public final int kind;

    public g0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File file) {
        return false;
    }
}
