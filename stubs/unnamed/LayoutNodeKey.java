// Stands in for androidx.compose.ui.layout.Placeable under a made-up name: a measured child with
// its measured width and height, placed through a LayoutMeasurer.
package unnamed;

import androidx.compose.ui.layout.Placeable;

/** A measured layout child. */
public final class LayoutNodeKey {
    public final Placeable placeable;
    public final int width;
    public final int height;

    public LayoutNodeKey(Placeable placeable) {
        this.placeable = placeable;
        this.width = placeable.getWidth();
        this.height = placeable.getHeight();
    }
}
