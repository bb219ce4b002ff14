package unnamed;

/** A range from start to end along one axis: the band of stacked text lines, or a segment's extent. */
public final class Span {
    public final float start;
    public final float end;

    public Span(float start, float end) {
        this.start = start;
        this.end = end;
    }
}
