package unnamed;

/** Collects float values as their sum and their count, from which the mean is taken. */
public final class SumAccumulator implements Accumulator {
    public float sum;
    public int count;
}
