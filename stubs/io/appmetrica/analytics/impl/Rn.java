// Stand-in for an AppMetrica internal (io.appmetrica.analytics.impl.Rn; AppMetrica is not served). Compile-only:
// the app never activates AppMetrica.
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public final class Rn {
    private Rn() {
    }

    public static JSONObject a(JSONObject json, JSONObject override) {
        return json;
    }
}
