package unnamed;

import com.bradania.mendeley.mendeley.MendeleyApiException;

public final class FetchContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AccountStore this$0;

    public FetchContinuation(AccountStore accountStore, ContinuationBase continuationBase) {
        super(continuationBase);
        this.this$0 = accountStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.removeDocumentFromFolder(null, null, this);
    }
}
