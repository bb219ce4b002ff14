package unnamed;

/** Looks after the state of the actions that are run on targets. */
public final class ActionScheduler {
    private ActionScheduler() {
    }

    /** Puts action back in its idle state: it no longer counts as running. */
    public static void reset(ActionState action) {
        action.active = false;
    }
}
