// Holds the scrolling logic that a running scroll animation dispatches through.
package unnamed;

/** The scrolling logic a scroll animation runs on. */
public final class ScrollLogicHolder {
    public ScrollLogic logic;

    public ScrollLogicHolder(ScrollLogic logic) {
        this.logic = logic;
    }
}
