package unnamed;

/**
 * One paragraph of a parsed manuscript: its text (note marks included as [n]) and its heading
 * level, 0 for body text and 1 to 9 for headings.
 */
public final class ManuscriptParagraph {
    public final String text;
    public final int headingLevel;

    public ManuscriptParagraph(String text, int headingLevel) {
        this.text = text;
        this.headingLevel = headingLevel;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ManuscriptParagraph)) {
            return false;
        }
        ManuscriptParagraph that = (ManuscriptParagraph) other;
        return text.equals(that.text) && headingLevel == that.headingLevel;
    }

    @Override
    public int hashCode() {
        return text.hashCode() * 31 + headingLevel;
    }

    @Override
    public String toString() {
        return "ManuscriptParagraph(text=" + text + ", headingLevel=" + headingLevel + ")";
    }
}
