package unnamed;

/** The message for a failed library sync: a string resource and what fills its argument. */
public final class FailureMessage {
    public final int resId;
    public final FailureDetail detail;

    public FailureMessage(int resId, FailureDetail detail) {
        this.resId = resId;
        this.detail = detail;
    }
}
