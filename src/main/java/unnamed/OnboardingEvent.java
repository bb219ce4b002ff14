package unnamed;

/** What happened on the onboarding checklist, sent as "event". */
public enum OnboardingEvent {
    DISMISSED("dismissed"),
    TAPPED("tapped"),
    SHOWN("shown");

    /** The text sent with the event. */
    public final String value;

    OnboardingEvent(String value) {
        this.value = value;
    }
}
