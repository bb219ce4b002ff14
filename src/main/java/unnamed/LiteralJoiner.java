package unnamed;

/** Puts text between the two pieces. */
public final class LiteralJoiner implements Joiner {
    public final String text;

    public LiteralJoiner(String text) {
        this.text = text;
    }
}
