package unnamed;

/** A line of a reading AST block: its font size (null when unknown) and its length in UTF-16 units. */
public final class LineInfo {
    public final Double fontSize;
    public final int utf16Length;

    public LineInfo(Double fontSize, int utf16Length) {
        this.fontSize = fontSize;
        this.utf16Length = utf16Length;
    }
}
