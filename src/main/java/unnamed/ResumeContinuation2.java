package unnamed;

public final class ResumeContinuation2 extends ContinuationBase {
    public TaskJob repository;
    public DataSource source;
    public int index;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendOps.call(null, 0, this);
    }

    public ResumeContinuation2(CallbackFrame completion) {
        super(completion);
    }

}
