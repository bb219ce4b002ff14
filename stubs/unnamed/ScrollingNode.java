// Stands in for a Compose scrollable modifier node under a made-up name: its direction and its
// scrolling logic.
package unnamed;

/** A node that scrolls its content. */
public final class ScrollingNode {
    public final boolean reverseDirection;
    public final ScrollLogic scrollLogic;

    public ScrollingNode(boolean reverseDirection, ScrollLogic scrollLogic) {
        this.reverseDirection = reverseDirection;
        this.scrollLogic = scrollLogic;
    }
}
