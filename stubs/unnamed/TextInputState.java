// Stand-in for androidx.compose.foundation.text.LegacyTextFieldState (internal in Compose 1.7.5)
// under a made-up name: the state a text field's draw block reads, its layout, its two preview
// highlight ranges, the highlight paint and the selection background colour.
package unnamed;

import androidx.compose.ui.graphics.AndroidPaint_androidKt;

/** The draw state of a text field. */
public final class TextInputState {
    /** The current layout result, null before the first layout. */
    private final StateValue layoutResultState = StateFactory.newState(null);
    /** The selection preview highlight (a PackedRange); drawn in the selection colour. */
    public final StateValue primaryRangeState = StateFactory.newState(new PackedRange(0L));
    /** The deletion preview highlight (a PackedRange); drawn in the text colour at a fifth alpha. */
    public final StateValue secondaryRangeState = StateFactory.newState(new PackedRange(0L));
    /** The paint that highlights are drawn with. */
    public final PaintWrapper selectionPaint = new PaintWrapper(AndroidPaint_androidKt.Paint());
    /** The packed selection background colour. */
    public long selectionColor;

    public TextInputState(long selectionColor) {
        this.selectionColor = selectionColor;
    }

    /** The current layout result, or null. */
    public LayoutResultHolder getLayoutResult() {
        return (LayoutResultHolder) layoutResultState.getValue();
    }
}
