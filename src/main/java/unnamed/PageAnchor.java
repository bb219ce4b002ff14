package unnamed;

/** A point a link or outline entry lands on: page a at (b, c) in page space. */
public final class PageAnchor {
    public final int a;
    public final float b;
    public final float c;

    public PageAnchor(int a, float b, float c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
