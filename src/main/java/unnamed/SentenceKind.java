package unnamed;

/** A segment held back because it reads as a math-like term rather than a sentence (TextSegmenter.isLikelyTerm). */
public final class SentenceKind implements SegmentKind {
    public static final SentenceKind INSTANCE = new SentenceKind();

    private SentenceKind() {
    }
}
