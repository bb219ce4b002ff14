package unnamed;

import java.util.List;

/**
 * One text line of a page as the layout classifier reads it. Geometry is in page space with y
 * growing down: b/e are the left/right edges, d/f the top/bottom; p is the left edge of the line's
 * column and q the column's width.
 */
public final class Item {
    /** Page index. */
    public final int a;
    public final float b;
    /** The line's text. */
    public final String c;
    public final float d;
    public final float e;
    public final float f;
    /** Font size. */
    public final float h;
    /** Whether the font is bold. */
    public final boolean i;
    /** Font name; empty when unknown. */
    public final String j;
    /** Character index of the line's first char on the page; negative when the line has none. */
    public final int k;
    /** Number of a trailing equation tag such as "(3)"; null when there is none. */
    public Integer o;
    public final float p;
    public final float q;
    /** A kind fixed before classification (for example by a tagged PDF); null when none. */
    public Object u;
    /** Style runs of the line; empty when it has one style (never null). */
    public final List<StyleRun> w;
    public final ContentRole C;
    /** Text positions at which the page char index jumps (sorted), and the char index at each. */
    public final int[] D;
    public final int[] E;
    /** Artifact marking; null for content. */
    public final ArtifactKind F;
    /** Whether the line runs vertically. */
    public final boolean G;
    /** Outline level given from the document's destinations; null when none. */
    public Integer I;
    /** Whether a promoted heading stands alone (no heading line follows it). */
    public boolean J;
    /** Whether a "cite" destination lands on this line. */
    public boolean K;

    public Item(int a, float b, String c, float d, float e, float f, float h, boolean i, String j, int k,
                float p, float q, List<StyleRun> w, ContentRole C, int[] D, int[] E, ArtifactKind F, boolean G) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.p = p;
        this.q = q;
        this.w = w;
        this.C = C;
        this.D = D;
        this.E = E;
        this.F = F;
        this.G = G;
    }

    /** The line's width. */
    public float c() {
        return e - b;
    }
}
