package unnamed;

/** What a run of a block's text holds: plain text or a formula, as the blocks' text and math spans split it. */
public enum RunKind {
    TEXT,
    MATH
}
