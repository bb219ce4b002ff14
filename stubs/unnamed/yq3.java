// Stands in for androidx.compose.ui.layout.LayoutCoordinates under its minified name, as the app's
// copy of bring-into-view takes a child's coordinates: it wraps the real coordinates.
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/** The layout coordinates of a placed layout. */
public class yq3 {
    public final LayoutCoordinates coordinates;

    public yq3(LayoutCoordinates coordinates) {
        this.coordinates = coordinates;
    }
}
