package unnamed;

/**
 * Hands the touch events of a gesture on to an Android view; dispatchState records whether the
 * view took the gesture's ACTION_DOWN, and so the events after it.
 */
public final class TouchForwarder {
    public DispatchState dispatchState = DispatchState.Unknown;
}
