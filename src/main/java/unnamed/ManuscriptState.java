package unnamed;

/** The manuscript pane's state; restoring the last open manuscript is done through it. */
public final class ManuscriptState {
}
