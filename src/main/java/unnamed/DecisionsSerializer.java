package unnamed;

/**
 * Serializer for {@link Decisions}. Elements 0 to 3 are accepted, rejected, pending and carried,
 * the order of the constructor's arguments; all four are required.
 */
public final class DecisionsSerializer extends FourIntSerializer<Decisions> {
    public static final DecisionsSerializer INSTANCE = new DecisionsSerializer();

    private DecisionsSerializer() {
        super("unnamed.Decisions", "accepted", "rejected", "pending", "carried");
    }

    @Override
    protected int[] values(Decisions value) {
        return new int[]{value.accepted, value.rejected, value.pending, value.carried};
    }

    @Override
    protected Decisions create(int seen, int[] values) {
        return new Decisions(seen, values[0], values[1], values[2], values[3]);
    }
}
