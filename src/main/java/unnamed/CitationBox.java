package unnamed;

/** A citation link's rectangle on page a (left b, top c, right d, bottom e) and the id of the reference block it points to (f). */
public final class CitationBox {
    public final int a;
    public final float b;
    public final float c;
    public final float d;
    public final float e;
    public final String f;

    public CitationBox(int a, float b, float c, float d, float e, String f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
