package unnamed;

/** What a paper card's data says of itself: the key of its paper and its version, newer being higher. */
public final class CardHeader {
    public final String key;
    public final long version;

    public CardHeader(String key, long version) {
        this.key = key;
        this.version = version;
    }
}
