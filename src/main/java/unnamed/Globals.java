package unnamed;

/** Holds the process-wide exception handler that the application start creates last. */
public final class Globals {
    /** Null until the application start sets it. */
    public static volatile AppExceptionHandler exceptionHandler;

    private Globals() {
    }
}
