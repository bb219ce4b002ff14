package unnamed;

/** State of the web sign-in shared by the library route and its error banner. */
public final class SignInFlags {
    /** Set when the user cancelled a sign-in; the error banner then offers to resume it. */
    public static final MutableValue cancelled = States.mutable(Boolean.FALSE);

    private SignInFlags() {
    }
}
