// Stand-in for the Facebook SDK's check for the Play Billing library, named billing.BillingCheck by the code (not
// served). No billing library is present, so it answers false.
package billing;

public final class BillingCheck {
    private BillingCheck() {
    }

    public static boolean isSupported() {
        return false;
    }
}
