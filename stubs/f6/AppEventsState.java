// Stand-in for a Facebook SDK internal (f6.AppEventsState; the Facebook SDK is not served). Compile-only: the app never
// initialises the Facebook SDK, so these paths do not run.
package f6;

import java.util.ArrayList;
import java.util.List;

public final class AppEventsState {
    public static final AppEventsState INSTANCE = new AppEventsState();
    public static boolean enabled;
    public static final List<Object> primaryRules = new ArrayList<>();
    public static final List<Object> secondaryRules = new ArrayList<>();

    private AppEventsState() {
    }

    public void loadSettings(String settings) {
    }
}
