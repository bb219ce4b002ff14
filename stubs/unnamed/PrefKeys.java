// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt under a made-up name: the
// contentDescription setter of a semantics block, and the property references through which the
// delegated semantics properties (stateDescription, traversalIndex) are set.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** Semantics properties set inside a semantics block. */
public final class PrefKeys {
    /**
     * The delegated semantics properties in the order the compiled blocks index them: slot 0 is
     * stateDescription, slot 11 traversalIndex. The blocks only read these slots.
     */
    public static final PropertyRef[] KEYS = new PropertyRef[12];

    static {
        KEYS[0] = new PropertyRef("stateDescription",
                "getStateDescription(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)Ljava/lang/String;");
        KEYS[11] = new PropertyRef("traversalIndex",
                "getTraversalIndex(Landroidx/compose/ui/semantics/SemanticsPropertyReceiver;)F");
    }

    private PrefKeys() {
    }

    /** receiver.contentDescription = description. */
    public static void requireKey(SemanticsPropertyReceiver receiver, String description) {
        SemanticsPropertiesKt.setContentDescription(receiver, description);
    }
}
