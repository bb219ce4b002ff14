package unnamed;

/**
 * A character under the pointer: its offset in the text it was found in and that text's key.
 * Cached hits are in a node's own text (key is the node's); others are in a block's text (key
 * is the block id).
 */
public final class TextHit {
    public final int offset;
    public final String key;
    public final boolean cached;

    public TextHit(int offset, String key, boolean cached) {
        this.offset = offset;
        this.key = key;
        this.cached = cached;
    }
}
