// Stands in for Compose's LayoutIdElement (androidx.compose.ui.layout), which is internal to the
// library: the modifier element that tags a layout child with a layout id. It hands on to the real
// Modifier.layoutId, so Measurable.getParentData() of the child yields a LayoutIdParentData.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.LayoutIdKt;

/** The layout-id modifier for one value. */
public final class ValueWrapper extends UiModifier {

    public ValueWrapper(Object layoutId) {
        super(LayoutIdKt.layoutId(Modifier.Companion, layoutId));
    }
}
