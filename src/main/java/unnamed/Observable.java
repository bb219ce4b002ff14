package unnamed;

/** A thing that can be observed; ManagedResource joins it with Closeable2. It has no members. */
public interface Observable {
}
