package unnamed;

public final class LoggingExceptionHandler extends ContextElement implements ExceptionHandler2 {

    private volatile Object _preHandler = this;

    public LoggingExceptionHandler() {
        super(kotlinx.coroutines.CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContextHolder context, Throwable exception) {
    }
}
