// Stands in for kotlinx.serialization's internal PrimitiveArrayBuilder (a growable primitive array
// that is trimmed to its filled size when built).
package unnamed;

/** Base of the growable primitive-array buffers: build a trimmed copy, grow, report the filled size. */
public abstract class GrowableBuffer {
    /** Returns the filled part of the backing array as a new array. */
    public abstract Object toByteArray();

    /** Grows the backing array so it holds at least {@code capacity} elements. */
    public abstract void ensureCapacity(int capacity);

    /** Number of elements filled. */
    public abstract int size();
}
