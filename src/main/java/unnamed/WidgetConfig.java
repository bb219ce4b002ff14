package unnamed;

import java.util.Map;
import java.util.Set;

import androidx.glance.appwidget.proto.LayoutProto;

/**
 * The layouts a home-screen widget has used: each layout tree (LayoutProto.LayoutNode) with its
 * index (Integer), and the indexes still in use. Saving keeps only the layouts whose index is in use.
 */
public final class WidgetConfig {
    public final Map entries;
    public final Set enabledValues;

    public WidgetConfig(Map<LayoutProto.LayoutNode, Integer> entries, Set<Integer> enabledValues) {
        this.entries = entries;
        this.enabledValues = enabledValues;
    }
}
