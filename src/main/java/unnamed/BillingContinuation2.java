package unnamed;

import com.bradania.mendeley.billing.EntitlementManager;
import java.util.Iterator;

public final class BillingContinuation2 extends ContinuationBase {
    public boolean booleanArg;
    public long longArg;
    public BillingSnapshot objectArg1;
    public String stringArg1;
    public BillingItem objectArg2;
    public BillingItem objectArg3;
    public String stringArg2;
    public Iterator iterator;
    public Object result;
    public int label;
    public final EntitlementManager this$0;

    public BillingContinuation2(EntitlementManager entitlementManager, ContinuationBase continuationBase) {
        this.this$0 = entitlementManager;
        super(continuationBase);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.claimTrials(false, 0L, this);
    }
}
