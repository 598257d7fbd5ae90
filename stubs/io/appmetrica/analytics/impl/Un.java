// Stand-in for an AppMetrica internal interface (io.appmetrica.analytics.impl.Un, merges two JSON objects;
// AppMetrica is not served).
package io.appmetrica.analytics.impl;

import org.json.JSONObject;

public interface Un {
    JSONObject a(JSONObject json, JSONObject override);
}
