package unnamed;

/** The email sign-in step that failed, sent as "step". */
public enum EmailSignInStep {
    ;

    /** The text sent with the event. */
    public final String value;

    EmailSignInStep(String value) {
        this.value = value;
    }
}
