package unnamed;

/**
 * A word found next to a position: its text, and where a further search goes on from (its start
 * for a word found backwards, its end for one found forwards).
 */
public final class WordRef {
    public final String text;
    public final int index;

    public WordRef(String text, int index) {
        this.text = text;
        this.index = index;
    }
}
