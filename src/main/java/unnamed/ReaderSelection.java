package unnamed;

/** A text selection of the second reader screen: its page and text. */
public final class ReaderSelection {
    public final int page;
    public final String text;

    public ReaderSelection(int page, String text) {
        this.page = page;
        this.text = text;
    }
}
