package unnamed;

/**
 * Kinds of the rows of a paper's deposited structures (e.g. id "table"). No kind is referenced by
 * name anywhere, so there are none yet.
 */
public enum RowKind {
    ;

    /** The kind's id, used in the rows' list keys. */
    public final String id;

    RowKind(String id) {
        this.id = id;
    }
}
