package unnamed;

/** The outcome of looking for a paper when no single one was found: the text that says why. */
public final class TextResult implements PaperState {
    public final String text;

    public TextResult(String text) {
        this.text = text;
    }
}
