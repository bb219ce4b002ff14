package unnamed;

/**
 * The paragraph properties of the bytes [fcStart, fcEnd) of a Word binary document's text, as one
 * paragraph property page lists them: here only the paragraph's style index.
 */
public final class ParagraphRun {
    public final int fcStart;
    public final int fcEnd;
    public final int styleIndex;

    public ParagraphRun(int fcStart, int fcEnd, int styleIndex) {
        this.fcStart = fcStart;
        this.fcEnd = fcEnd;
        this.styleIndex = styleIndex;
    }
}
