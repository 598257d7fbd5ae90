// Stand-in for Google Analytics measurement's initialization params (obfuscated measurement.d1_2) as
// app/analytics/AppConfig reads them: c = first open time, d = enabled, e = gmp app id, f = app instance id,
// g = app id, h = extras bundle, i = app version. Compile-level.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;

public final class d1_2 {
    public long c;
    public boolean d;
    public String e;
    public String f;
    public String g;
    public Bundle h;
    public String i;
}
