/*
 * Immutable holder for a start and end position plus active and visible flags.
 */
package unnamed;

public final class LayoutFlags {
    public final boolean active;
    public final boolean visible;
    public final int start;
    public final int end;

    /**
     * The constructor takes start, end, active and visible in that order, which differs from the
     * field order.
     */
    public LayoutFlags(int start, int end, boolean active, boolean visible) {
        this.active = active;
        this.visible = visible;
        this.start = start;
        this.end = end;
    }
}
