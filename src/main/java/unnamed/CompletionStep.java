package unnamed;

/** The checklist entry shown once every first step is done. */
public final class CompletionStep implements ChecklistItem {
    public static final CompletionStep INSTANCE = new CompletionStep();

    private CompletionStep() {
    }
}
