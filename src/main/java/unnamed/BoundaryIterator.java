package unnamed;

/** Steps between text boundaries: f gives the boundary after an offset, g the one before. */
public abstract class BoundaryIterator {
    public abstract int f(int from);

    public abstract int g(int from);
}
