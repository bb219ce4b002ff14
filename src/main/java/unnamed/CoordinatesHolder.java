package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/** Where the content area of the second reader screen was last placed. */
public final class CoordinatesHolder {
    public LayoutCoordinates coordinates;
}
