// Stands in for Play Billing's ready-made results under a made-up name; each is a real BillingResult.
package unnamed;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

/** Billing results for failures that have no answer from the store. */
public final class BillingStatus {
    /** An error whose cause is not known. */
    public static final BillingResult UNKNOWN = BillingResult.newBuilder()
            .setResponseCode(BillingClient.BillingResponseCode.ERROR)
            .setDebugMessage("An internal error occurred.")
            .build();

    private BillingStatus() {
    }
}
