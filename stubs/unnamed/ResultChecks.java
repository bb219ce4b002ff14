// Stands in for kotlin.ResultKt under a made-up name: throwOnFailure on a resumed result.
package unnamed;

/** Checks on the raw result a suspend body is resumed with. */
public final class ResultChecks {
    private ResultChecks() {
    }

    /** Throws the exception of a failure result (this project's or Kotlin's); a value passes. */
    public static void throwOnFailure(Object result) {
        Throwable error = ResultUtils.exceptionOrNull(result);
        if (error != null) {
            ResultChecks.<RuntimeException>raise(error);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void raise(Throwable error) throws T {
        throw (T) error;
    }
}
