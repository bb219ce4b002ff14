package unnamed;

/** Why a web snapshot could not be made; code is the text logged and tracked. */
public enum SnapshotErrorSource {
    EMPTY("empty"),
    TOO_LARGE("too_large");

    public final String code;

    SnapshotErrorSource(String code) {
        this.code = code;
    }
}
