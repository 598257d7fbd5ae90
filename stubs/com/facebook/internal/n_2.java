// Stand-in for a Facebook SDK internal (com.facebook.internal.n_2; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package com.facebook.internal;

import org.json.JSONArray;

/** Fetched app settings. */
public class n_2 {
    public boolean h;
    public String o;
    public JSONArray q;
    public String t;
}
