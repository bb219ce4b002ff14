package unnamed;

import java.util.ArrayList;

/**
 * The settings dialog (SettingsDialog): the settings frame with the pages of items. It
 * recomposes by itself through its SettingsLambda.
 */
public final class SettingsScreen {

    private SettingsScreen() {
    }

    /**
     * Shows the settings over the screen: the frame of SettingsPaneContent kind 1 with the tabs
     * items, drawn with config's account and closed by its back action; flag opens the first page
     * at once, enabled lets back close the dialog, and content (default: none) is drawn over the
     * frame. state is the reader the settings are opened over (default: none, from the library).
     */
    public static void show(AnnotationController state, boolean flag, ViewConfig config, ArrayList items, boolean enabled,
            ViewModelHost content, ComposeScope composer, int changed, int defaults) {
        composer.startRestartGroup(-1748263110);
        int dirty = changed;
        if ((defaults & 1) != 0) {
            dirty |= 6;
        } else if ((changed & 6) == 0) {
            dirty |= composer.isInstanceChanged(state) ? 4 : 2;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(flag) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.isInstanceChanged(config) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.isInstanceChanged(items) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(enabled) ? 16384 : 8192;
        }
        if ((defaults & 32) != 0) {
            dirty |= 196608;
        } else if ((changed & 196608) == 0) {
            dirty |= composer.isInstanceChanged(content) ? 131072 : 65536;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 224695) != 74898)) {
            SettingsScreenKt.SettingsDialog(flag, config, items, enabled, (defaults & 32) != 0 ? null : content,
                    composer.getComposer(), 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdate update = composer.endRestartGroup();
        if (update != null) {
            update.block = new SettingsLambda(state, flag, config, items, enabled, content, changed, defaults);
        }
    }
}
