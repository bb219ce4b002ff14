package unnamed;

/** Holds one value for reading back, for example as text. */
public final class ValueBox {
    public final Object value;

    public ValueBox(Object value) {
        this.value = value;
    }
}
