// Stands in for androidx.compose.ui.layout.LayoutCoordinates under its minified name, as the app's
// copy of bring-into-view takes a child's coordinates: it wraps the real coordinates. As the
// no2 (LayoutCoordinates) of a node coordinator, D is the coordinator it is wrapped by, which a
// wrapper does not know: it stays null.
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/** The layout coordinates of a placed layout. */
public class yq3 implements no2 {
    public final LayoutCoordinates coordinates;
    /** The coordinator this one is wrapped by; null for a wrapper. */
    public yq3 D;

    public yq3(LayoutCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    @Override
    public no2 D() {
        LayoutCoordinates parent = this.coordinates.getParentLayoutCoordinates();
        return parent != null ? new yq3(parent) : null;
    }

    @Override
    public tf5 Q(no2 source, boolean clip) {
        androidx.compose.ui.geometry.Rect box = this.coordinates.localBoundingBoxOf(((yq3) source).coordinates, clip);
        return new tf5(box.getLeft(), box.getTop(), box.getRight(), box.getBottom());
    }

    @Override
    public long l() {
        return LayoutCoordinatesBridge.size(this.coordinates);
    }

    @Override
    public long d(long offset) {
        return LayoutCoordinatesBridge.localToWindow(this.coordinates, offset);
    }

    @Override
    public boolean isAttached() {
        return this.coordinates.isAttached();
    }

    @Override
    public long getSize() {
        return LayoutCoordinatesBridge.size(this.coordinates);
    }

    @Override
    public long localPositionOf(no2 source, long offset) {
        return LayoutCoordinatesBridge.localPositionOf(this.coordinates, ((yq3) source).coordinates, offset);
    }
}
