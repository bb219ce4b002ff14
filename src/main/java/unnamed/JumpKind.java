package unnamed;

/** What a pending jump goes to: a page, or another target such as a heading. */
public enum JumpKind {
    PAGE,
    OTHER
}
