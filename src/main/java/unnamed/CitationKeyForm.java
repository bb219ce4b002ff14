package unnamed;

/**
 * How a bare citation key is written when it is copied ("citationKeyForm"). The constant name is
 * what the preferences store.
 */
public enum CitationKeyForm {
    /** Pandoc / Markdown: [@key]. */
    PANDOC,
    /** LaTeX: \cite{key}. */
    LATEX,
    /** The key alone. */
    PLAIN;

    public static final Companion COMPANION = new Companion();

    /**
     * Wraps the key in this form's citation syntax.
     */
    public String format(String key) {
        switch (this) {
            case PANDOC:
                return "[@" + key + "]";
            case LATEX:
                return "\\cite{" + key + "}";
            default:
                return key;
        }
    }

    /** Companion object of the enum, reached before the current form is read. */
    public static final class Companion {
        private Companion() {
        }
    }
}
