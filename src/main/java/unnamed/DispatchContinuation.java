package unnamed;

public final class DispatchContinuation extends ts0 {
    public DispatchRequest request;
    public TaskJob first;
    public TaskJob second;
    public Object result;
    public int label;
    public DispatchContinuation(rs0 continuation) {
        super(continuation);
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ChannelDispatcher.dispatch(null, null, null, null, null, this);
    }
}
