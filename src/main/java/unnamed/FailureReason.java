package unnamed;

/** The reason recorded for a failed billing step. */
public enum FailureReason {
    UNSIGNED,
    UNKNOWN;

    /** The reason that stands for a failure kind. */
    public static FailureReason from(FailureKind kind) {
        return kind == FailureKind.UNSIGNED ? UNSIGNED : UNKNOWN;
    }
}
