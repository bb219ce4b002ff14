package unnamed;

public final class SuspendResult extends ContinuationBase {
    public Object result;
    public int label;
    public final AccountStore this$0;

    public SuspendResult(AccountStore api, ContinuationBase completion) {
        super(completion);
        this.this$0 = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as resumed, so getRequest
        // continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.getRequest(null, null, this);
    }
}
