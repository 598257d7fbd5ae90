// Stand-in for Google Analytics measurement's utils (obfuscated app.analytics.y4_2): H0(name, params, origin,
// time, checkName) builds an EventParcel. Compile-level.
package app.analytics;

import android.os.Bundle;

public class y4_2 {
    public n9.s_2 H0(String name, Bundle params, String origin, long timestamp, boolean checkName) {
        if (name == null) {
            return null;
        }
        return new n9.s_2();
    }
}
