// Stands in for the companion of androidx.glance.appwidget.GlanceAppWidgetManager under its
// minified name: a is its delegated-property table, b the key that maps a receiver class to the
// class of its widget. The key is built as the library builds it ("provider:" + receiver name), so
// it equals the library's.
package unnamed;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.PreferencesKeys;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/** Keys of the widget manager's preferences. */
public final class hy1 {
    /** The companion's delegated properties: its data store. */
    public static final KProperty[] a = {
        new PropertyReference1Impl(hy1.class, "appManagerDataStore",
                "getAppManagerDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0)
    };

    hy1() {
    }

    /** The key under which the widget class name of the receiver named receiverName is stored. */
    public static Preferences.Key<String> b(String receiverName) {
        return PreferencesKeys.stringKey("provider:" + receiverName);
    }
}
