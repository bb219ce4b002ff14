// Stands in for androidx.compose.ui.semantics.SemanticsPropertyReceiver under its minified name.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

/** The receiver of a semantics block, on which properties are set. */
public interface oy5 extends SemanticsPropertyReceiver {
}
