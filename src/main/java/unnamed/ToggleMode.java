package unnamed;

/** The button row shows the button that switches the pending state. */
public final class ToggleMode implements ButtonMode {
}
