package unnamed;

/** Kinds of haptic feedback that Feedback plays. */
public enum FeedbackKind {
    /** A short tick while something is dragged into a new place. */
    DRAG,
    /** A double tap when a long task is over. */
    DONE
}
