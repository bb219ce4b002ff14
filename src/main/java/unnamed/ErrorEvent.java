package unnamed;

/** The sign-in flow failed with error. */
public final class ErrorEvent implements AuthEvent {
    public final Throwable error;

    public ErrorEvent(Throwable error) {
        this.error = error;
    }
}
