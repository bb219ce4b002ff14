package unnamed;

/** Which papers a batch export was asked for: the whole library, or a choice of papers. */
public enum ScopeFilter {
    ALL,
    SELECTED
}
