package unnamed;

public enum BlockKind {

    TEXT,

    EQUATION,

    CARD,

    TRANSLATION,

    UNKNOWN
}
