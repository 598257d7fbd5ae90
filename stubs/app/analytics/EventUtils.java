// Stand-in for Google Analytics measurement's event utilities (named app.analytics.EventUtils here):
// isReservedName(name) = an internal "_"-prefixed name, deliver(callback, bundle). Compile-level.
package app.analytics;

import android.os.Bundle;

public class EventUtils {
    public static boolean isReservedName(String name) {
        return name != null && name.startsWith("_");
    }

    public void deliver(com.google.android.gms.internal.measurement.x0_2 callback, Bundle bundle) {
    }
}
