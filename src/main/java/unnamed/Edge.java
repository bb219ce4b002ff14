package unnamed;

/** The side of the screen that the reader's panel is docked to. */
public enum Edge {
    LEFT,
    RIGHT
}
