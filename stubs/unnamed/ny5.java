// Stands in for androidx.compose.ui.semantics.SemanticsPropertyKey under its minified name, for keys
// that a later ui adds (the served 1.7.5 lacks them): it holds a served key of that name.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyKey;

/** A semantics property key. */
public final class ny5 {
    public final SemanticsPropertyKey<Object> key;

    public ny5(String name) {
        this.key = new SemanticsPropertyKey<>(name, (parent, child) -> parent == null ? child : parent);
    }
}
