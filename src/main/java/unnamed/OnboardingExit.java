package unnamed;

/** What the user did after cancelling onboarding, sent as "action". */
public enum OnboardingExit {
    ;

    /** The text sent with the event. */
    public final String value;

    OnboardingExit(String value) {
        this.value = value;
    }
}
