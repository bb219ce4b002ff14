package unnamed;

/** A piece of a quote's text: a line's text, or a line break ("\n") on its own. */
public final class QuoteRun {
    public final String text;

    public QuoteRun(String text) {
        this.text = text;
    }

    /** Whether the run is a line break. */
    public boolean isBreak() {
        return "\n".equals(text);
    }
}
