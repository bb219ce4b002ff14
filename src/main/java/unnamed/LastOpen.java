package unnamed;

/** The reason of the last document open, set just before the open handler runs. */
public final class LastOpen {
    /** Why the document now being opened is opened, or null when no reason was given. */
    public static volatile OpenReason reason;

    private LastOpen() {
    }
}
