package unnamed;

/** The result of a file read that failed, with the reason why. */
public final class FailedRead {
    public final ReadFailureReason reason;

    public FailedRead(ReadFailureReason reason) {
        this.reason = reason;
    }
}
