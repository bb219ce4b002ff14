// Stand-in for Compose's shape constants under a made-up name: CircleShape
// (androidx.compose.foundation.shape.RoundedCornerShapeKt) and RectangleShape
// (androidx.compose.ui.graphics.RectangleShapeKt).
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** Shapes that need no parameters. */
public final class ShapePresets {

    /** Corners rounded by half the shorter side: a circle, or a pill on a wide element. */
    public static final RoundShape pill = new RoundShape(RoundedCornerShapeKt.getCircleShape());

    /** A plain rectangle. */
    public static final Shape rectangle = RectangleShapeKt.getRectangleShape();

    private ShapePresets() {
    }
}
