package unnamed;

/** A value held in a box, read through value (the second of a cache entry, MultiFunction kind 2). */
public final class BoxedValue {
    public Object value;
}
