package unnamed;

/** A block's text with its lines' edits undone. */
public final class ResolvedText {
    public final String text;

    public ResolvedText(String text) {
        this.text = text;
    }
}
