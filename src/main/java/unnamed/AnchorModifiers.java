package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutCoordinates;

/** Modifiers that record where a part was placed in an AnchorRegistry. */
public final class AnchorModifiers {
    private AnchorModifiers() {
    }

    /** modifier, recording its coordinates under name. */
    public static xk3 anchor(Modifier modifier, AnchorRegistry anchors, String name) {
        return y1a.b(modifier, coordinates -> {
            anchors.anchors.put(name, (LayoutCoordinates) coordinates);
            return ca7.a;
        });
    }
}
