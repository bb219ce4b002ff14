package unnamed;

/**
 * Place from which hidden papers are kept out ("hideScope", stored as a set of constant names).
 */
public enum HideScope {
    LIBRARY,
    SEARCH,
    RECENT
}
