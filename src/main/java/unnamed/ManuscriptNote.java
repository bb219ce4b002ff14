package unnamed;

/** A footnote or endnote of a parsed manuscript: the label its mark shows in the text, and its text. */
public final class ManuscriptNote {
    public final String label;
    public final String text;
    /** True for an endnote, false for a footnote. */
    public final boolean endnote;

    public ManuscriptNote(String label, String text, boolean endnote) {
        this.label = label;
        this.text = text;
        this.endnote = endnote;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ManuscriptNote)) {
            return false;
        }
        ManuscriptNote that = (ManuscriptNote) other;
        return label.equals(that.label) && text.equals(that.text) && endnote == that.endnote;
    }

    @Override
    public int hashCode() {
        return (label.hashCode() * 31 + text.hashCode()) * 31 + (endnote ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ManuscriptNote(label=" + label + ", text=" + text + ", endnote=" + endnote + ")";
    }
}
