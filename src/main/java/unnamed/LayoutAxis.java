package unnamed;

/** The direction a layout runs in. */
public enum LayoutAxis {
    HORIZONTAL,
    VERTICAL
}
