package unnamed;

/** A step of the onboarding checklist, sent as "step". */
public enum OnboardingStep {
    ;

    /** The text sent with the event. */
    public final String value;

    OnboardingStep(String value) {
        this.value = value;
    }
}
