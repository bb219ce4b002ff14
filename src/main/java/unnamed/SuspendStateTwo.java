package unnamed;

public final class SuspendStateTwo extends ts0 {
    public Object result;
    public int state;
    public final ResultLoader owner;
    public SuspendStateTwo(ResultLoader loader, ts0 continuation) {
        super(continuation);
        this.owner = loader;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadResult(null, this);
    }
}
