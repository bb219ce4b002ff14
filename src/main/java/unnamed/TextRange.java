package unnamed;

/** A run of characters in a text: where it starts and how many characters it holds. */
public final class TextRange {
    public final int start;
    public final int length;

    public TextRange(int start, int length) {
        this.start = start;
        this.length = length;
    }
}
