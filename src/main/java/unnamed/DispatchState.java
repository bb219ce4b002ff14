package unnamed;

/** Whether a gesture's events go to the view: unknown until its ACTION_DOWN has been handed on. */
public enum DispatchState {
    Unknown,
    /** The view took ACTION_DOWN. */
    Dispatching,
    /** The view turned ACTION_DOWN down. */
    NotDispatching
}
