package unnamed;

public enum LimitKind {
    REPETITION,
    LENGTH
}
