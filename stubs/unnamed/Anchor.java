// Stands in for androidx.compose.ui.layout.Ruler under a made-up name (f42, its minified name,
// extends it): a ruler around a served VerticalRuler or HorizontalRuler, or, as a later ui allows,
// one whose value is worked out from other rulers by its calculation.
package unnamed;

import androidx.compose.ui.layout.HorizontalRuler;
import androidx.compose.ui.layout.Ruler;
import androidx.compose.ui.layout.VerticalRuler;

/** A ruler that a layout can set for its children to align to. */
public abstract class Anchor {
    /** The served ruler; kind 1 is horizontal, 0 vertical. */
    public final Ruler ruler;
    /** (CanvasDrawer, Float default) -> Float, or null for a ruler that layouts set. */
    public final dw1 calculation;

    protected Anchor(int kind, dw1 calculation) {
        this.ruler = kind == 1 ? new HorizontalRuler() : new VerticalRuler();
        this.calculation = calculation;
    }

    /** The ruler's value where drawer places, or defaultValue where it has none. */
    public final float current(CanvasDrawer drawer, float defaultValue) {
        return calculation != null ? (Float) calculation.invoke(drawer, defaultValue) : drawer.scope.current(ruler, defaultValue);
    }
}
