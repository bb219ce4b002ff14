package unnamed;

/**
 * Type of the app's listener objects (PendingWorkRunner, MarkerImpl, NullListener); a listener that
 * shows something dismissable, as the reader's back callback does, dismisses it in onDismiss.
 */
public interface Listener {

    /** Dismisses what this listener shows; one that shows nothing does nothing. */
    default void onDismiss() {
    }
}
