// Stands in for androidx.compose.ui.layout.MeasureScope under a made-up name: its density and its
// lookahead flag, handed on to the real scope.
package unnamed;

import androidx.compose.ui.layout.MeasureScope;

/** The scope a layout measures in. */
public final class MeasureScopeNode implements PixelDensity, LookaheadAware {
    public final MeasureScope scope;

    public MeasureScopeNode(MeasureScope scope) {
        this.scope = scope;
    }

    @Override
    public int toPx(float dp) {
        return Math.round(dp * scope.getDensity());
    }

    @Override
    public boolean isLookingAhead() {
        return scope.isLookingAhead();
    }
}
