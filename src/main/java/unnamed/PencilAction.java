package unnamed;

/** A pencil gesture, sent as "action" of Pencil.gesture. */
public enum PencilAction {
    ;

    /** The text sent with the event. */
    public final String value;

    PencilAction(String value) {
        this.value = value;
    }
}
