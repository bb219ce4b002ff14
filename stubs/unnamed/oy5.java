// Stands in for androidx.compose.ui.semantics.SemanticsPropertyReceiver under its minified name.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** The receiver of a semantics block, on which properties are set. */
public interface oy5 extends SemanticsPropertyReceiver {
    /** set(key, value): sets the property key of the node to value. */
    @SuppressWarnings("unchecked")
    default void a(SemanticsPropertyKey key, Object value) {
        set(key, value);
    }
}
