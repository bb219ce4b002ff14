package unnamed;

/**
 * A tokenised text as TextMatcher builds it: i holds the folded code points, j the start offset
 * in the source text of each one and k its end offset. The last argument is the mask of the
 * constructor's defaulted parameters, which hold nothing here.
 */
public final class mi0 {
    public final Object i;
    public final Object j;
    public final Object k;

    public mi0(Object codePoints, Object starts, Object ends, int defaultsMask) {
        this.i = codePoints;
        this.j = starts;
        this.k = ends;
    }
}
