package unnamed;

/**
 * The outcome of the own-key consent dialog that is logged with the document it was shown for.
 */
public enum ConsentEvent {
    /** The user agreed, and the own key became the engine. */
    AGREED,
    /** Consent was recorded for a key already in use. */
    IN_USE
}
