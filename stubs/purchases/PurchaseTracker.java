// Stand-in for a Facebook SDK internal, named purchases.PurchaseTracker by the code (the Facebook SDK is not served). Compile-only:
// the app never initialises the Facebook SDK, so its feature callbacks do not run.
package purchases;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PurchaseTracker {
    public static final AtomicBoolean trackingStarted = new AtomicBoolean(false);

    private PurchaseTracker() {
    }

    public static void startTracking() {
    }
}
