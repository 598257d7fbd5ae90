// Stand-in for a Facebook SDK internal, named purchases.LegacyPurchaseTracker by the code (the Facebook SDK is not served). Compile-only:
// the app never initialises the Facebook SDK, so its feature callbacks do not run.
package purchases;

public final class LegacyPurchaseTracker {
    private LegacyPurchaseTracker() {
    }

    public static void startTracking() {
    }
}
