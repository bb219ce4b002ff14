package unnamed;

/** The coroutine that stores a FetchSource's document as a DocumentRef. */
public final class StoreWorker extends SuspendingLambda implements TwoArgFunction {
    private final FetchSource source;
    private final DocumentRef ref;
    private final int kind;

    public StoreWorker(FetchSource source, DocumentRef ref, ContinuationRef completion, int kind) {
        super(2, completion);
        this.source = source;
        this.ref = ref;
        this.kind = kind;
    }

    @Override
    public ContinuationRef create(Object value, ContinuationRef completion) {
        return new StoreWorker(source, ref, completion, kind);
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
            source.store(ref);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return UnitValue.INSTANCE;
    }
}
