// Stands in for androidx.compose.foundation.shape.CornerBasedShape under a made-up name: one size of
// a shape scheme. It holds the real shape and compares by it.
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;

/** A corner-based shape. */
public final class CornerShapeSpec {
    /** The real shape. */
    public final CornerBasedShape shape;

    public CornerShapeSpec(CornerBasedShape shape) {
        this.shape = shape;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CornerShapeSpec && ((CornerShapeSpec) other).shape.equals(this.shape);
    }

    @Override
    public int hashCode() {
        return this.shape.hashCode();
    }

    @Override
    public String toString() {
        return this.shape.toString();
    }
}
