package unnamed;

public final class WorkerContinuation extends ts0 {
    public Object result;
    public int flags;
    public final DocumentSessionHandler worker;

    public WorkerContinuation(DocumentSessionHandler documentSessionHandler, ts0 continuation) {
        super(continuation);
        this.worker = documentSessionHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.worker.runPipelineStage(0, this);
    }
}
