package unnamed;

/** One segment of a block diff, known by its id. */
public final class DiffSegment {
    public final String id;

    public DiffSegment(String id) {
        this.id = id;
    }
}
