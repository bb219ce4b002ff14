package unnamed;

public final class LoggingExceptionHandler extends ContextElement implements ExceptionHandler2 {

    private volatile Object _preHandler = this;

    public LoggingExceptionHandler() {
        super(CitationCatalog.KIND_4);
    }

    @Override
    public final void handleException(CoroutineContextHolder context, Throwable exception) {
    }
}
