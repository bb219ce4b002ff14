package unnamed;

/**
 * How a child is offset when placed: the provider of its offset (given the placement scope,
 * answering a PackedOffset of two ints) and whether the offset follows the layout direction.
 */
public final class LineSpec {
    /** Answers the offset for a placement scope. */
    public final DrawFunction offsetProvider;
    /** True to mirror the offset in a right-to-left layout; false to place it as given, in a layer. */
    public final boolean filled;

    public LineSpec(DrawFunction offsetProvider, boolean filled) {
        this.offsetProvider = offsetProvider;
        this.filled = filled;
    }
}
