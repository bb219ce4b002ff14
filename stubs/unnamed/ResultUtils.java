// Stands in for kotlin.Result: its exceptionOrNull on an unboxed value, and its box
// (Result.box-impl), whose constructor Kotlin keeps private.
package unnamed;

/** A boxed result value, and the exception lookup on unboxed ones. */
public final class ResultUtils {
    /** The unboxed value: the success value itself or a failure box. */
    public final Object value;

    /** Boxes value, as a suspend block that returns a kotlin.Result does. */
    public ResultUtils(Object value) {
        this.value = value;
    }

    /**
     * Returns the exception held by a failure box, or null for a success value. Both this
     * project's Failure and the real kotlin.Result.Failure are recognised.
     */
    public static Throwable exceptionOrNull(Object value) {
        if (value instanceof Failure) {
            return ((Failure) value).exception;
        }
        if (value instanceof kotlin.Result.Failure) {
            return ((kotlin.Result.Failure) value).exception;
        }
        return null;
    }

    /** The same lookup as exceptionOrNull. */
    public static Throwable exceptionOf(Object value) {
        return exceptionOrNull(value);
    }
}
