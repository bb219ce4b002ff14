package unnamed;

/** The prompt of the handwriting sync: its message and what accepting it runs. */
public final class HandwritingPrompt {
    public final String message;
    public final nv1 onAccept;

    public HandwritingPrompt(String message, nv1 onAccept) {
        this.message = message;
        this.onAccept = onAccept;
    }
}
