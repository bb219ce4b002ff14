/*
 * Resumes a suspended claimTrial: it saves the value it was resumed with and calls
 * EntitlementManager.claimTrial again, passing itself as the continuation.
 */
package unnamed;

import com.bradania.mendeley.billing.EntitlementManager;

public final class ClaimTrialContinuation extends ContinuationBase {
    public PurchaseManager request;
    public long requestTime;
    public Object result;
    public int resultFlags;
    public final EntitlementManager manager;

    public ClaimTrialContinuation(EntitlementManager entitlementManager, ContinuationBase continuation) {
        super(continuation);
        this.manager = entitlementManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is set with OR, so the lower bits of resultFlags stay as they were while
        // the call is marked as a resume.
        this.resultFlags |= 0x80000000;
        return this.manager.claimTrial(null, 0L, this);
    }
}
