package unnamed;

/** The value that composition provides under ViewLocals.current; readers take it whole. */
public final class ViewEntry {
}
