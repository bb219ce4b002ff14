package unnamed;

/** A key that handlers are registered under on a LayoutIntentNode; compared by identity. */
public final class BlockKey {
    /** The key of the first handler. */
    public static final BlockKey KEY = new BlockKey();

    private BlockKey() {
    }
}
