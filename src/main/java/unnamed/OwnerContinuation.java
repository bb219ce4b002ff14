package unnamed;

public final class OwnerContinuation extends ts0 {
    public Object result;
    public int flags;
    public final AccountStore owner;

    public OwnerContinuation(AccountStore mendeleyApi, ts0 continuation) {
        super(continuation);
        this.owner = mendeleyApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.createAnnotation(null, this);
    }
}
