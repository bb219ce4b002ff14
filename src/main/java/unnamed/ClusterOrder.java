package unnamed;

import java.util.Comparator;

/** Orders line clusters by the stroke length that fell on them, then by their point count. */
public final class ClusterOrder implements Comparator<Object> {
    public final float[] weights;
    public final int[] counts;

    public ClusterOrder(float[] weights, int[] counts) {
        this.weights = weights;
        this.counts = counts;
    }

    @Override
    public int compare(Object a, Object b) {
        int first = ((Number) a).intValue();
        int second = ((Number) b).intValue();
        int byWeight = Float.compare(weights[first], weights[second]);
        return byWeight != 0 ? byWeight : Integer.compare(counts[first], counts[second]);
    }
}
