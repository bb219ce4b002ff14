// Stands in for Compose's DrawTransform under a second made-up name: the type a draw context's
// transform is cast to before it scales; TransformHandle is the one that hands on to the real one.
package unnamed;

/** Scales what is drawn next. */
public interface TransformHandler {
    /** Scales by scaleX and scaleY around pivot, x in its high 32 bits. */
    void scale(float scaleX, float scaleY, long pivot);
}
