// Stand-in for androidx.compose.foundation.layout.BoxScopeInstance under its minified name: a is
// the scope, and its a places a child of a box by an alignment (BoxScope.align).
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Modifier;

/** The scope of a box's children. */
public final class g20 {
    public static final g20 a = new g20();

    private g20() {
    }

    /** modifier.align(alignment) within the box. */
    public UiModifier a(xk3 modifier, lz alignment) {
        return UiModifier.wrap(BoxScopeInstance.INSTANCE.align(UiModifier.unwrap((Modifier) modifier), alignment));
    }
}
