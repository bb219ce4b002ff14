package unnamed;

/** The button row shows only the button that closes the form. */
public final class DismissMode implements ButtonMode {
}
