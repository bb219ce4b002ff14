/*
 * Resumes a suspended call to EntitlementManager.carryTrial. invokeSuspend stores the incoming
 * result, sets the sign bit of label as the Kotlin coroutine state-machine marker for a resumed
 * call, and then calls carryTrial again with this continuation as the last argument.
 */
package unnamed;

import com.bradania.mendeley.billing.EntitlementManager;

public final class BillingContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public ClaimKind token;

    public String orderId;

    public String productId;

    public long timestamp;

    public final EntitlementManager repo;

    public BillingContinuation(
            EntitlementManager repo,
            ContinuationBase continuation
    ) {
        super(continuation);
        this.repo = repo;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;

        label |= Integer.MIN_VALUE;

        return repo.carryTrial(
                null,
                null,
                null,
                0L,
                null,
                this
        );
    }
}
