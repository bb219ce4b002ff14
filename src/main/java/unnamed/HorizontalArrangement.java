package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/**
 * How a row spreads its children along its width: the app's copy of Compose's
 * Arrangement.Horizontal, with plain names (Compose's spacing getter is mangled).
 */
public interface HorizontalArrangement {
    /** The space between adjacent children, in dp. */
    float spacing();

    /**
     * Writes into outPositions the left offset of each child of the given widths in totalSize
     * pixels, for the given layout direction.
     */
    void arrangeHorizontally(ScreenDensity density, int totalSize, int[] sizes, LayoutDirection layoutDirection,
            int[] outPositions);
}
