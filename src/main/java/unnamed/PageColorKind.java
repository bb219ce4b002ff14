package unnamed;

/**
 * Kind of a page colour: PAPER draws pages as they are, PRESET is one of the named tints, CUSTOM
 * a colour given as "#RRGGBB".
 */
public enum PageColorKind {
    PAPER,
    PRESET,
    CUSTOM
}
