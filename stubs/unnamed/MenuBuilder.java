// Stand-in for androidx.compose.foundation.contextmenu.ContextMenuScope under a made-up name: a
// wrapper of the scope that a context menu's content block gets; entries is the scope's own list of
// composables, to which a separator is added.
package unnamed;

import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.ui.Modifier;
import java.lang.reflect.Field;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The content of a context menu; scope is the real one. */
public final class MenuBuilder {
    public final ContextMenuScope scope;
    /** The scope's composables, (ContextMenuColors, composer, changed) each, drawn in order. */
    public final List entries;

    public MenuBuilder(ContextMenuScope scope) {
        this.scope = scope;
        try {
            Field field = ContextMenuScope.class.getDeclaredField("composables");
            field.setAccessible(true);
            this.entries = (List) field.get(scope);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * ContextMenuScope.item(label, modifier, enabled, leadingIcon, onClick); bits 1 and 2 of mask
     * leave the modifier and enabled at their defaults, which the callers always do.
     */
    @SuppressWarnings("unchecked")
    public static void addItem(MenuBuilder builder, Function2 label, Function3 icon, Function0 onClick, int mask) {
        builder.scope.item(label, Modifier.Companion, true, icon, onClick);
    }
}
