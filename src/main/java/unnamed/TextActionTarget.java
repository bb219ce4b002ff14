package unnamed;

/** The text that the text action buttons act on: the selected text of the page. */
public final class TextActionTarget {
    public final String text;

    public TextActionTarget(String text) {
        this.text = text;
    }
}
