package unnamed;

public final class DelayedContinuation extends ts0 {
    public TaskJob owner;
    public DataSource source;
    public long startTime;
    public long endTime;

    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        return TaskRunner.runTask(null, 0L, this);
    }

    public DelayedContinuation(rs0 continuation) {
        super(continuation);
    }
}
