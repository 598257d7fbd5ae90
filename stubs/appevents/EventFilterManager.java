// Stand-in for a Facebook SDK internal, named appevents.EventFilterManager by the code (the Facebook SDK is not served). Compile-only:
// the app never initialises the Facebook SDK, so its feature callbacks do not run.
package appevents;

import java.util.ArrayList;
import java.util.List;

public final class EventFilterManager {
    public static boolean enabled;
    public static final List<Object> configs = new ArrayList<>();

    private EventFilterManager() {
    }

    /** Loads the filter configs from the fetched app settings; none are fetched here. */
    public static void loadConfig() {
    }
}
