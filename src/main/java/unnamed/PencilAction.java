package unnamed;

/** A pencil gesture, sent as "action" of Pencil.gesture. */
public enum PencilAction {
    /** The stylus button switched between pen and eraser. */
    ERASER("eraser"),
    /** The stylus button went back to the tool used before. */
    PREVIOUS("previous");

    /** The text sent with the event. */
    public final String value;

    PencilAction(String value) {
        this.value = value;
    }
}
