package unnamed;

/** A holder of one value, empty when made. */
public final class StateBox {
    public Object value;
}
