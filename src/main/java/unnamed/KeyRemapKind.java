package unnamed;

/** What a key remapping did, sent as "kind" of Keys.remapped. */
public enum KeyRemapKind {
    ;

    /** The text sent with the event. */
    public final String value;

    KeyRemapKind(String value) {
        this.value = value;
    }
}
