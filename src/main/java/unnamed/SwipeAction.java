package unnamed;

/** One side's action of a swipeable list row: the callback run when the row is swiped that way. */
public final class SwipeAction {
    /** Run when the row is swiped to this side; null does nothing. */
    public final Callback callback;

    public SwipeAction(Callback callback) {
        this.callback = callback;
    }
}
