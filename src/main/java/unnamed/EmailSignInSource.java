package unnamed;

/** Where an email sign-in started, sent as "from". */
public enum EmailSignInSource {
    ;

    /** The text sent with the event. */
    public final String value;

    EmailSignInSource(String value) {
        this.value = value;
    }
}
