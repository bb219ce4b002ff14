package unnamed;

/** One registration on a window: its priority, the order it was made in and the flag it asks for. */
public final class WindowEntry {
    public final int priority;
    public final int order;
    public final boolean enabled;

    public WindowEntry(int priority, int order, boolean enabled) {
        this.priority = priority;
        this.order = order;
        this.enabled = enabled;
    }
}
