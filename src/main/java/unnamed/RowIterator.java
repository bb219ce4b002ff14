/*
 * Walks the groups of a SlotStore from a start index up to an end index and returns a GroupView
 * for each one. It jumps over each group's span on each step. It fails fast on change:
 * construction throws while a writer is active, and next throws once the store's version differs
 * from the one captured at construction.
 */
package unnamed;

import java.util.Iterator;

public final class RowIterator implements Iterator, ReadOnlyMarker {
    public final SlotStore table;
    public final int end;
    public int index;
    public final int expectedVersion;

    public RowIterator(SlotStore table, int index, int end) {
        this.table = table;
        this.end = end;
        this.index = index;
        this.expectedVersion = table.version;
        if (table.writerActive) {
            SlotStoreChecks.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        // Only next compares versions; hasNext reads index alone.
        return this.index < this.end;
    }

    @Override
    public final Object next() {
        SlotStore table = this.table;
        int currentVersion = table.version;
        int expectedVersion = this.expectedVersion;
        if (currentVersion != expectedVersion) {
            SlotStoreChecks.throwConcurrentModification();
        }
        int index = this.index;
        // each group takes five ints; the fourth one holds the span to skip
        this.index = table.groups[index * 5 + 3] + index;
        return new GroupView(table, index, expectedVersion);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
