// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape under a made-up name: a shape
// with rounded corners, such as the pill of ShapePresets. RoundedCornerShape is final and the Shape
// interface's method carries a hash suffix that Java source cannot spell, so this wraps the real
// shape, which the surface stand-ins hand on to Compose.
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

/** A shape with rounded corners. */
public final class RoundShape {

    /** The real shape. */
    final RoundedCornerShape shape;

    RoundShape(RoundedCornerShape shape) {
        this.shape = shape;
    }
}
