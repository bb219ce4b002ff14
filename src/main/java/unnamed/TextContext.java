package unnamed;

/** A quoted piece of text with up to 32 characters before and after it, which find it again. */
public final class TextContext {
    public final String exact;
    public final String prefix;
    public final String suffix;

    public TextContext(String exact, String prefix, String suffix) {
        this.exact = exact;
        this.prefix = prefix;
        this.suffix = suffix;
    }
}
