package unnamed;

/** The two panes of the split reader. */
public enum PaneSide {
    LEFT,
    RIGHT
}
