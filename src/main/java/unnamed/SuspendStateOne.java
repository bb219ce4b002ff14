package unnamed;

public final class SuspendStateOne extends ts0 {
    public String label;
    public Object result;
    public int state;
    public final TextLoader owner;
    public SuspendStateOne(TextLoader loader, ts0 continuation) {
        super(continuation);
        this.owner = loader;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.owner.loadText(null, this);
    }
}
