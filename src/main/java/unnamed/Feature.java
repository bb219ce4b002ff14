package unnamed;

/** A paid feature that FeatureAccess allows or refuses. */
public enum Feature {
    /** Opening the reader with two panes by default. */
    DEFAULT_TWO_PANES
}
