package unnamed;

/** A range of characters in one block's text, and the block's id. */
public final class Range {
    public final IndexProgression range;
    public final String key;

    public Range(IndexProgression range, String key) {
        this.range = range;
        this.key = key;
    }
}
