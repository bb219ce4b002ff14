package unnamed;

/** A key that handlers are registered under on a LayoutIntentNode; compared by identity. */
public final class BlockKey {
    /** The key of the first handler. */
    public static final BlockKey KEY = new BlockKey();
    /** The key of the second handler. */
    public static final BlockKey SECOND_KEY = new BlockKey();

    private BlockKey() {
    }
}
