// Stands in for androidx.compose.ui.semantics.SemanticsPropertiesKt under a made-up name: a setter
// called with the receiver first, and the references of its delegated properties.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public final class PropertyConfig {
    /** SemanticsPropertiesKt.$$delegatedProperties, as PrefKeys.KEYS. */
    public static final PropertyRef[] properties = PrefKeys.KEYS;

    /** Marks the node as a heading (heading()); which setter the app calls is said nowhere. */
    public static void applyDefaults(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.heading(receiver);
    }
}
