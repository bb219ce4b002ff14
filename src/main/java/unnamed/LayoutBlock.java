package unnamed;

import java.util.List;

/** An assembled block of lines: its id (a), type (b), text (c) and lines (g). */
public final class LayoutBlock {
    public final String a;
    public final BlockType b;
    public final String c;
    public final List<LineRef> g;

    public LayoutBlock(String a, BlockType b, String c, List<LineRef> g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.g = g;
    }
}
