package unnamed;

/** Moves steps between their states. */
public final class Controller {
    private Controller() {
    }

    /** Puts step into state; the callers use 0 and 1. */
    public static void setState(Step step, int state) {
        step.state = state;
    }
}
