package unnamed;

/** A thing that can be closed; ManagedResource joins it with Observable. It has no members. */
public interface Closeable2 {
}
