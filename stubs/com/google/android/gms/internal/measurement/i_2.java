// Stand-in for Google Analytics measurement's scripting object (obfuscated measurement.i_2): c = its members.
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;

public class i_2 {
    public final Map<String, Object> c = new HashMap<>();
}
