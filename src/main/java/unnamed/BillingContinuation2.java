package unnamed;

import com.bradania.mendeley.billing.EntitlementManager;
import java.util.Iterator;

public final class BillingContinuation2 extends ContinuationBase {
    public boolean booleanArg;
    public long longArg;
    public EmailSession.Session objectArg1;
    public String stringArg1;
    public EntitlementServerCache.Entry objectArg2;
    public EntitlementServerCache.Entry objectArg3;
    public String stringArg2;
    public Iterator iterator;
    public Object result;
    public int label;
    public final EntitlementManager this$0;

    public BillingContinuation2(EntitlementManager entitlementManager, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = entitlementManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.claimTrials(false, 0L, this);
    }
}
