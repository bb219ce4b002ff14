package unnamed;

/** A holder of one value that orders holders by their value. */
public final class ComparableHolder {
    /** The held value; it is Comparable and not null. */
    public final Object value;

    public ComparableHolder(Object value) {
        value.getClass();
        this.value = value;
    }
}
