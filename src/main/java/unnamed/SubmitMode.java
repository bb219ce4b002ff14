package unnamed;

/** The button row shows the submit button. */
public final class SubmitMode implements ButtonMode {
    public static final SubmitMode instance = new SubmitMode();

    private SubmitMode() {
    }
}
