package unnamed;

public final class SuspendStateMachine2 extends ContinuationBase {
    
    public int label;
    
    public Object result;
    
    public final AccountStore owner;

    public SuspendStateMachine2(AccountStore owner, ContinuationBase continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getDocumentDetails(null, this);
    }
}
