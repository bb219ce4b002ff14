// Stand-in for androidx.compose.runtime.Updater under a made-up name, as the reader's banners run the
// update block of a Box's layout node; it hands on to NodeUpdater.
package unnamed;

import kotlin.jvm.functions.Function2;

/** The update block of a layout node. */
public final class Updater {

    private Updater() {
    }

    /** Updater.set: sets value on the node with setter when the node is new or value changed. */
    public static void set(Function2<?, ?, ?> setter, cx1 composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /** Updater.reconcile, the step after the key hash: checks that the node is not deactivated. */
    public static void endUpdate(cx1 composer) {
        NodeUpdater.finishSetup(composer);
    }
}
