package unnamed;

/** Why a file could not be read; FailedRead carries one. */
public interface ReadFailureReason {
}
