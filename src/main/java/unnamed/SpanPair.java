package unnamed;

/**
 * One alignment of a node's text info: the indexes of the primary ranges (its source) and of the
 * secondary ranges (its own text) that belong together.
 */
public final class SpanPair {
    public final IndexProgression primary;
    public final IndexProgression secondary;

    public SpanPair(IndexProgression primary, IndexProgression secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
