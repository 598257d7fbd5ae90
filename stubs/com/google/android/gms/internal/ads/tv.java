// Stand-in for a Google Mobile Ads internal (obfuscated tv); compile-only shell with the members the app's merged classes use.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public interface tv {
    default void s(String event, JSONObject json) {}
}
