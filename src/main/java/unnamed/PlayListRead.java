package unnamed;

/** One read of Play's purchase list: when, how many entries (null on failure), and the error. */
public final class PlayListRead {
    public final long atMillis;
    public final Integer count;
    /** True when the chosen purchase was held from this launch rather than found in the list. */
    public final boolean filledIn;
    public final String error;

    public PlayListRead(long atMillis, Integer count, boolean filledIn, String error) {
        this.atMillis = atMillis;
        this.count = count;
        this.filledIn = filledIn;
        this.error = error;
    }
}
