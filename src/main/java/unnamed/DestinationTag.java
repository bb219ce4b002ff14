package unnamed;

/** The name of a named destination's kind, such as "cite" or "section" (a). */
public final class DestinationTag {
    public final String a;

    public DestinationTag(String a) {
        this.a = a;
    }
}
