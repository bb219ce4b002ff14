/*
 * Combines Observable and Closeable2 into one type and adds no members of its own.
 */
package unnamed;

public interface ManagedResource extends Observable, Closeable2 {
}
