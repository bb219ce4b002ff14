package unnamed;

/** A segment held back because its text repeats on several pages: a running header or footer. */
public final class ExcludedKind implements SegmentKind {
    public static final ExcludedKind INSTANCE = new ExcludedKind();

    private ExcludedKind() {
    }
}
