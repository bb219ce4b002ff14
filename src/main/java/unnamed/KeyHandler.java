package unnamed;

/** Something that carries out keyboard commands. */
public interface KeyHandler {
    /** Carries out command; true when it was handled, so the key press goes no further. */
    boolean onKeyEvent(KeyEvent2 command, KeyEventFlags flags);
}
