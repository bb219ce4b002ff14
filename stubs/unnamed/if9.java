// Stand-in for androidx.compose.runtime.Updater under its minified name, handed on to NodeUpdater.
package unnamed;

/** The update block of a layout node. */
public final class if9 {
    private if9() {
    }

    /** Updater.set: sets value on the current node through setter when it changed. */
    public static void j(vn0 setter, cx1 composer, Object value) {
        NodeUpdater.set(setter, composer, value);
    }

    /** The step after the key hash: checks that the node is not deactivated. */
    public static void i(cx1 composer) {
        NodeUpdater.finishSetup(composer);
    }
}
