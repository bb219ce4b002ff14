package unnamed;

/** The modifier keys held down with a key command, as KeyEvent's meta state gives them. */
public final class KeyEventFlags {
    /** The key press's meta state (KeyEvent.getMetaState()). */
    public final int metaState;

    public KeyEventFlags(int metaState) {
        this.metaState = metaState;
    }
}
