package unnamed;

import java.util.List;

/** A block of a reading AST as the layout fingerprint reads it: its kind, line boxes (Quad) and lines (LineInfo). */
public final class LayoutTextBlock {
    public final String kind;
    public final List quads;
    public final List lines;

    public LayoutTextBlock(String kind, List quads, List lines) {
        this.kind = kind;
        this.quads = quads;
        this.lines = lines;
    }
}
