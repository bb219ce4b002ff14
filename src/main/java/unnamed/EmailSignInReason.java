package unnamed;

/** Why an email sign-in failed, sent as "reason". */
public enum EmailSignInReason {
    ;

    /** The text sent with the event. */
    public final String value;

    EmailSignInReason(String value) {
        this.value = value;
    }
}
