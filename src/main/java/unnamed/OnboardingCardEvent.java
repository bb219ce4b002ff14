package unnamed;

/** What happened to an onboarding try-card, sent as "event". */
public enum OnboardingCardEvent {
    ;

    /** The text sent with the event. */
    public final String value;

    OnboardingCardEvent(String value) {
        this.value = value;
    }
}
