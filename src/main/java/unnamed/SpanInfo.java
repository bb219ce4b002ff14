package unnamed;

/** A span as lookups by key see it: the key it is found by. */
public final class SpanInfo {
    public final String key;

    public SpanInfo(String key) {
        this.key = key;
    }
}
