package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;

/** The context a DrawStep or a draw task draws in: a Compose draw scope. */
public interface DrawContext {
    /** The draw scope drawn on. */
    DrawScope getScope();

    /** Saves the canvas state. */
    default void save() {
        getScope().getDrawContext().getCanvas().save();
    }

    /** Restores the canvas state that the last save kept. */
    default void restore() {
        getScope().getDrawContext().getCanvas().restore();
    }
}
