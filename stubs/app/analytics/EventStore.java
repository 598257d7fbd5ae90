// Stand-in for Google Analytics measurement's utilities (named app.analytics.EventStore here): toList(list),
// deliver(callback, list) and the shared Random. Compile-level.
package app.analytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class EventStore {
    private final Random random = new Random();

    public static List toList(List items) {
        return items == null ? new ArrayList() : new ArrayList(items);
    }

    public void deliver(com.google.android.gms.internal.measurement.x0_2 callback, List items) {
    }

    public Random getRandom() {
        return random;
    }
}
