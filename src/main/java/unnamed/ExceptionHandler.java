package unnamed;

public final class ExceptionHandler extends ContextElement implements ExceptionHandler2 {
    public final int index;

    private void reportFailure(CoroutineContextHolder coroutineContextHolder, Throwable th) {
    }

    private void reportSuppressed(CoroutineContextHolder coroutineContextHolder, Throwable th) {
    }

    public ExceptionHandler(Renderer payloadParsingStrategy, int i) {
        super(payloadParsingStrategy);
        this.index = i;
    }

    @Override
    public final void handleException(CoroutineContextHolder coroutineContextHolder, Throwable th) {
        int i = this.index;
    }
}
