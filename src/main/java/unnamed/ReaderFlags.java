package unnamed;

/** Process-wide switches of the reader. */
public final class ReaderFlags {
    /** Whether the reader's optional behaviour is on; false until set. */
    public static volatile boolean enabled;
}
