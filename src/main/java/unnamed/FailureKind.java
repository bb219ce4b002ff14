package unnamed;

/** The class of a failed billing step. */
public enum FailureKind {
    UNSIGNED,
    UNKNOWN
}
