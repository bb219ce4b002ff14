package unnamed;

/** One aligned span of a reading-view node: the node's key and the span's index in its text info. */
public final class NodeSpan {
    public final String key;
    public final int index;

    public NodeSpan(String key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof NodeSpan)) {
            return false;
        }
        NodeSpan span = (NodeSpan) other;
        return this.key.equals(span.key) && this.index == span.index;
    }

    @Override
    public int hashCode() {
        return this.key.hashCode() * 31 + this.index;
    }
}
