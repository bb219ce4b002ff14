package unnamed;

/** A feature whose control carries a hint dot until the user has seen it. */
public enum FeatureHint {
    /** The header's search across the libraries. */
    CROSS_SEARCH
}
