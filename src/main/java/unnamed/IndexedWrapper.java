/*
 * Pairs a ValueNode with an int index, and both decide equality and hash.
 */
package unnamed;

public final class IndexedWrapper extends ValueNode {
    public final ValueNode inner;
    public final int index;

    public IndexedWrapper(ValueNode inner, int i) {
        this.inner = inner;
        this.index = i;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another IndexedWrapper with an equal inner node and the same index is equal. Inner
        // must be non-null because both methods call it.
        if (obj instanceof IndexedWrapper) {
            obj = (IndexedWrapper) obj;
            if (((IndexedWrapper) obj).inner.equals(this.inner) && ((IndexedWrapper) obj).index == this.index) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, index 2 adds 62 to the inner node's hash.
        return this.inner.hashCode() + (this.index * 31);
    }
}
