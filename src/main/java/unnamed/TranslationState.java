package unnamed;

/** The state of a check-text translation: its result, or null when it failed. */
public final class TranslationState {
    public final CheckResult result;

    public TranslationState(CheckResult result) {
        this.result = result;
    }
}
