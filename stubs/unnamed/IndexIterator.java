// Stands in for kotlin.ranges.IntProgressionIterator, the iterator of an int range such as
// 0 until n. It is a kotlin.collections.IntIterator (through gg2), so it passes wherever Kotlin takes
// one; unlike the real one it shows hasNext as a field (also as gg2's j), which the code reads directly.
package unnamed;

import java.util.NoSuchElementException;

/** Walks the ints from first to last (both included) by step. */
public final class IndexIterator extends gg2 {
    private final int step;
    private final int finalElement;
    /** True while an int is left; read by the loops in place of hasNext(). */
    public boolean hasNext;
    /** The same as hasNext, under the name other loops read. */
    public boolean hasMore;
    private int next;

    /**
     * Iterates first, first + step, ... up to last (down to last for a negative step); last must be
     * a value that the steps reach, as the range computes it.
     */
    public IndexIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        this.hasNext = step > 0 ? first <= last : first >= last;
        this.next = this.hasNext ? first : last;
        this.hasMore = this.hasNext;
        this.j = this.hasNext;
    }

    @Override
    public boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public int nextInt() {
        int value = this.next;
        if (value == this.finalElement) {
            if (!this.hasNext) {
                throw new NoSuchElementException();
            }
            this.hasNext = false;
            this.hasMore = false;
            this.j = false;
        } else {
            this.next += this.step;
        }
        return value;
    }
}
