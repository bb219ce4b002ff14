package unnamed;

/** The coroutine that fetches a FetchSource's bytes into a SourceBytes. */
public final class FetchWorker extends SuspendingLambda implements TwoArgFunction {
    private final FetchSource source;
    private final SourceBytes bytes;
    private final int kind;

    public FetchWorker(FetchSource source, SourceBytes bytes, ContinuationRef completion, int kind) {
        super(2, completion);
        this.source = source;
        this.bytes = bytes;
        this.kind = kind;
    }

    @Override
    public ContinuationRef create(Object value, ContinuationRef completion) {
        return new FetchWorker(source, bytes, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The body does not suspend, so it runs here whatever continuation the launcher passes.
        return invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        try {
            bytes.value = source.fetch();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return UnitValue.INSTANCE;
    }
}
