package unnamed;

/**
 * Serializer for {@link VerdictCounts}. Elements 0 to 3 are supported, needsReview, notFound and
 * unverifiable, the order of the constructor's arguments; all four are required.
 */
public final class VerdictCountsSerializer extends FourIntSerializer<VerdictCounts> {
    public static final VerdictCountsSerializer INSTANCE = new VerdictCountsSerializer();

    private VerdictCountsSerializer() {
        super("unnamed.VerdictCounts", "supported", "needsReview", "notFound", "unverifiable");
    }

    @Override
    protected int[] values(VerdictCounts value) {
        return new int[]{value.supported, value.needsReview, value.notFound, value.unverifiable};
    }

    @Override
    protected VerdictCounts create(int seen, int[] values) {
        return new VerdictCounts(seen, values[0], values[1], values[2], values[3]);
    }
}
