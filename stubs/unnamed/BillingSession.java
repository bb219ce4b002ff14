// Stands in for Play Billing's failure logger under a made-up name; writes each failure to the log.
package unnamed;

import android.util.Log;

import com.android.billingclient.api.BillingResult;

/** Records billing failures: a reason code, the call they happened in, and the result given. */
public final class BillingSession {
    public void report(int reason, int call, BillingResult result) {
        Log.w("BillingClient", "billing failure " + reason + " in call " + call + ": "
                + result.getResponseCode() + " " + result.getDebugMessage());
    }
}
