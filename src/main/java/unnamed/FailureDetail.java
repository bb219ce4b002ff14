package unnamed;

/** What a sync failure message is given as its argument. */
public enum FailureDetail {
    /** The message takes no argument. */
    NONE,
    /** The sentence saying the network is unreachable. */
    UNREACHABLE_SENTENCE,
    /** The error's own message. */
    ERROR_DESCRIPTION
}
