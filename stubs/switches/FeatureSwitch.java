// Stand-in for a Facebook SDK internal, named switches.FeatureSwitch by the code (the Facebook SDK is not served). Compile-only:
// the app never initialises the Facebook SDK, so its feature callbacks do not run.
package switches;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FeatureSwitch {
    public static final AtomicBoolean enabled = new AtomicBoolean(false);

    private FeatureSwitch() {
    }
}
