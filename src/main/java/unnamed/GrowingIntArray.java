package unnamed;

/** An int list that its user grows by hand: the backing array and how many slots are used. */
public final class GrowingIntArray {
    public int[] values;
    public int size;
}
