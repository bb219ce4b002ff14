package unnamed;

/** The answer to ComposeSupport.consentDialog's submit: the text was accepted or refused. */
public enum ConsentStatus {
    ACCEPTED,
    REFUSED
}
