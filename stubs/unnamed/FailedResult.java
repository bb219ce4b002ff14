// Stands in for kotlin.Result.Failure under a made-up name: the value a Result holds when the
// computation threw. Kotlin's class is internal, so this is a plain holder.
package unnamed;

/** A failed result: the throwable the computation ended with. */
public final class FailedResult {
    /** What the computation threw. */
    public final Throwable exception;

    /** A failure holding exception. */
    public FailedResult(Throwable exception) {
        this.exception = exception;
    }
}
