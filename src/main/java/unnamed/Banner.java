package unnamed;

/** A banner of the second reader screen: its text and how long it shows, in ms. */
public final class Banner {
    public final String text;
    public final long durationMs;

    public Banner(String text, long durationMs) {
        this.text = text;
        this.durationMs = durationMs;
    }
}
