package unnamed;

/** A link on page a with rectangle (b, c, d wide, e high), where it lands (h) and its destination tag (i). */
public final class LinkAnnotation {
    public final int a;
    public final double b;
    public final double c;
    public final double d;
    public final double e;
    public final PageAnchor h;
    public final DestinationTag i;

    public LinkAnnotation(int a, double b, double c, double d, double e, PageAnchor h, DestinationTag i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.h = h;
        this.i = i;
    }
}
