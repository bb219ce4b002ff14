package unnamed;

/** Short descriptions of errors for analytics; they never carry the error's message. */
public final class ErrorDescriptions {
    private ErrorDescriptions() {
    }

    /** The simple name of the error's class, or its full name for an anonymous class. */
    public static String describe(Throwable error) {
        String name = error.getClass().getSimpleName();
        return name.isEmpty() ? error.getClass().getName() : name;
    }
}
