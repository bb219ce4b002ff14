package unnamed;

/**
 * Colour that marks find-in-document matches ("findTintColor"). The constant name is what the
 * preferences store.
 */
public enum FindTintColor {
    RED,
    YELLOW,
    GREEN,
    BLUE
}
