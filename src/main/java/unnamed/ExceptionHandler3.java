/*
 * Continuation whose handles check declines every throwable by returning false.
 */
package unnamed;

public final class ExceptionHandler3 extends BaseContinuation {

    public ExceptionHandler3(Continuation field, CoroutineContextHolder completion) {
        super(field, completion);
    }

    @Override
    public final boolean handles(Throwable t) {
        return false;
    }
}
