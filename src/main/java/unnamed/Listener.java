package unnamed;

/** Marker type of the app's listener objects (PendingWorkRunner, MarkerImpl, NullListener); it has no members. */
public interface Listener {
}
