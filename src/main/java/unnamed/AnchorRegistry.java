package unnamed;

import java.util.HashMap;
import java.util.Map;

import androidx.compose.ui.layout.LayoutCoordinates;

/** Where named parts of the second reader screen were placed, by name. */
public final class AnchorRegistry {
    public final Map<String, LayoutCoordinates> anchors = new HashMap<>();
}
