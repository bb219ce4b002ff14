// Stands in for androidx.glance.appwidget.GlanceAppWidgetManager's private statics under its
// minified name: g is the preferences key of the set of known widget receivers, d its companion.
// g is built as the library builds it, so it equals the library's key.
package unnamed;

import java.util.Set;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

/** The widget manager's stored keys. */
public final class ly1 {
    private ly1() {
    }

    /** The key ("list::Providers") of the set of receiver class names that have widgets. */
    public static final Preferences.Key<Set<String>> g = PreferencesKeys.stringSetKey("list::Providers");

    /** The companion that builds the per-receiver keys. */
    public static final hy1 d = new hy1();
}
