package unnamed;

/** Why a document is opened, as the open handler reads it from LastOpen. */
public enum OpenReason {
    /** Picked in the library. */
    LIBRARY,
    /** Opened from the related documents of the one being read. */
    RELATED
}
