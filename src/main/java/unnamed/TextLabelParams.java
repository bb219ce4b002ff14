package unnamed;

import androidx.compose.runtime.State;

/** What snapping a stroke to the reading view's text reads: the root's coordinates and the laid-out texts. */
public final class TextLabelParams {
    /** The coordinates of the reading view's root (a no2), null before it is placed. */
    public final State modelState;
    public final TextShape textShape;

    public TextLabelParams(State modelState, TextShape textShape) {
        this.modelState = modelState;
        this.textShape = textShape;
    }
}
