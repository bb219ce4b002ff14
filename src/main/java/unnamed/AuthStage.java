package unnamed;

/**
 * The step of signing in with an e-mailed code: first the e-mail address is entered, then the
 * code that was sent to it.
 */
public enum AuthStage {
    /** The e-mail address is being entered. */
    EMAIL,
    /** The code sent to the address is being entered. */
    CODE
}
