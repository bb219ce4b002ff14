// Stand-in for Kotlin's IntProgression as the decompiled code sees it (h is first, i is last). It
// is the real kotlin.ranges.IntProgression (through IndexProgression), so it compares as Kotlin's
// does; its iterator is the IndexIterator that the decompiled loops cast it to.
package unnamed;

public class fg2 extends IndexProgression {
    /** First value. */
    public final int h;
    /** Last value reached by the steps. */
    public final int i;

    public fg2(int first, int last, int step) {
        super(first, last, step);
        this.h = getFirst();
        this.i = getLast();
    }

    /** Steps through the values as the app's code expects them: as an IndexIterator. */
    @Override
    public IndexIterator iterator() {
        return new IndexIterator(h, i, getStep());
    }
}
