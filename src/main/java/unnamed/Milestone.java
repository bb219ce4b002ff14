package unnamed;

/** A first use of a feature, recorded once. */
public enum Milestone {
    FIRST_SEARCH,
    FIRST_THEME_SEND,
    FIRST_ANNOTATION
}
