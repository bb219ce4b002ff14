package unnamed;

/** One stored annotation value, read back through value. */
public final class AnnotationRecord {
    /** The stored value. */
    public final Object value;

    public AnnotationRecord(Object value) {
        this.value = value;
    }
}
