package unnamed;

/** The feature an onboarding try-card shows, sent as "feature". */
public enum OnboardingCardFeature {
    ;

    /** The text sent with the event. */
    public final String value;

    OnboardingCardFeature(String value) {
        this.value = value;
    }
}
