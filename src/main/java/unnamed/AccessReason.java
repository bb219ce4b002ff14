package unnamed;

/** Why the library screen checks access to its source. */
public enum AccessReason {
    /** The source picker opens. */
    LAUNCH
}
