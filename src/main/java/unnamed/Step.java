package unnamed;

/** One step that a Controller moves between states. */
public final class Step {
    /** The step's state, as Controller.setState last set it; 0 until then. */
    public int state;
}
