// Stands in for androidx.compose.ui.autofill.ContentType under its minified name: a is its Companion.
package unnamed;

import androidx.compose.ui.autofill.ContentType;

/** The holder of ContentType's companion. */
public final class hs0 {
    public static final ContentType.Companion a = ContentType.Companion;

    private hs0() {
    }
}
