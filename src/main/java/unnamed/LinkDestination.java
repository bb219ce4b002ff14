package unnamed;

/** A named destination of the document: its name (a), where it lands (b) and its tag (c). */
public final class LinkDestination {
    public final String a;
    public final PageAnchor b;
    public final DestinationTag c;

    public LinkDestination(String a, PageAnchor b, DestinationTag c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
