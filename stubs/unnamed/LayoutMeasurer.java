// Stands in for androidx.compose.ui.layout.Placeable.PlacementScope under a made-up name: the scope
// children are placed in. inPlacementPass set marks a placement made in the motion frame of
// reference (withMotionFrameOfReferencePlacement); each call hands on to the real scope.
package unnamed;

import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.Ruler;

import kotlin.Unit;

/** Places measured children. */
public final class LayoutMeasurer {
    public final Placeable.PlacementScope scope;

    /** Whether the placements now made are in the motion frame of reference. */
    public boolean inPlacementPass;

    public LayoutMeasurer(Placeable.PlacementScope scope) {
        this.scope = scope;
    }

    /** Places placeable at x, y. */
    public static void place(LayoutMeasurer measurer, LayoutNodeKey placeable, int x, int y) {
        if (measurer.inPlacementPass) {
            measurer.scope.withMotionFrameOfReferencePlacement(scope -> {
                scope.place(placeable.placeable, x, y, 0.0F);
                return Unit.INSTANCE;
            });
        } else {
            measurer.scope.place(placeable.placeable, x, y, 0.0F);
        }
    }

    /** Places placeable at x, y, mirrored in a right-to-left layout. */
    public static void placeRelative(LayoutMeasurer measurer, LayoutNodeKey placeable, int x, int y) {
        if (measurer.inPlacementPass) {
            measurer.scope.withMotionFrameOfReferencePlacement(scope -> {
                scope.placeRelative(placeable.placeable, x, y, 0.0F);
                return Unit.INSTANCE;
            });
        } else {
            measurer.scope.placeRelative(placeable.placeable, x, y, 0.0F);
        }
    }

    /** Where ruler lies in this layout, or fallback where no ancestor gives it. */
    public float alignmentPosition(Ruler ruler, float fallback) {
        return scope.current(ruler, fallback);
    }
}
