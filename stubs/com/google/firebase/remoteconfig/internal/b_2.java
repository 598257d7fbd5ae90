// Stand-in for Remote Config's ConfigContainer (obfuscated internal.b_2): d = the ABT experiments array.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;

public final class b_2 {
    public JSONArray d = new JSONArray();
}
