package unnamed;

public final class ContinuationState3 extends ContinuationBase {
    public FlowSource flow;
    public Object result;
    public int label;

    public ContinuationState3(SuspendContinuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendOps.run(null, 0.0F, this);
    }
}
