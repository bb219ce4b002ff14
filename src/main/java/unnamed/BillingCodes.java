/*
 * Maps each Play Billing response code this class knows to an ErrorKind and a snake_case name, and
 * wraps both in a PurchaseFailure. Different codes can share a kind: SERVICE_UNAVAILABLE and
 * NETWORK_ERROR both give NETWORK, while their names keep them apart.
 */
package unnamed;

import com.android.billingclient.api.BillingClient;

/** Turns a Play Billing response code into the failure that purchase analytics reports. */
public final class BillingCodes {
    /**
     * Only the static describe is used, so no instance is ever made.
     */
    private BillingCodes() {
    }

    /** The failure for [responseCode], its detail naming the code. */
    public static PurchaseFailure describe(int responseCode) {
        ErrorKind kind;
        String name;
        switch (responseCode) {
            case BillingClient.BillingResponseCode.USER_CANCELED:
                kind = ErrorKind.CANCELLED;
                name = "user_canceled";
                break;
            case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                kind = ErrorKind.NETWORK;
                name = "service_unavailable";
                break;
            case BillingClient.BillingResponseCode.NETWORK_ERROR:
                kind = ErrorKind.NETWORK;
                name = "network_error";
                break;
            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                kind = ErrorKind.UNREACHABLE;
                name = "service_disconnected";
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                kind = ErrorKind.UNREACHABLE;
                name = "billing_unavailable";
                break;
            case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                kind = ErrorKind.NOT_FOUND;
                name = "item_unavailable";
                break;
            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                kind = ErrorKind.OTHER;
                name = "item_already_owned";
                break;
            case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                kind = ErrorKind.OTHER;
                name = "developer_error";
                break;
            case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                kind = ErrorKind.OTHER;
                name = "feature_not_supported";
                break;
            // Any code not listed above, such as 99, gives UNKNOWN with the name "code_99", so the
            // raw number still appears in the report.
            default:
                kind = ErrorKind.UNKNOWN;
                name = "code_" + responseCode;
                break;
        }
        return new PurchaseFailure(kind, name);
    }
}
