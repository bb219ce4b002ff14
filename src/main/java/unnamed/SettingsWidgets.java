package unnamed;

/** The parts of the settings screen. */
public final class SettingsWidgets {
    private SettingsWidgets() {
    }

    /** The title row with a back button that runs onBack. */
    public static void header(String title, nv1 onBack, cx1 composer, int changed) {
        SettingsPanesKt.SettingsHeader(title, onBack, composer.getComposer(), 0);
    }

    /** One page in the list of pages; opensPage adds the arrow of the narrow list. */
    public static void tabItem(SettingsTab tab, boolean selected, boolean opensPage, nv1 onClick, cx1 composer, int changed) {
        SettingsPanesKt.SettingsTabItem(tab, selected, opensPage, onClick, composer.getComposer(), 0);
    }

    /** The page of tab; onBack, when not null, adds a back button to its title. */
    public static void settingsPage(SettingsTab tab, AccountStore account, DrawFunction onEvent, nv1 onBack, CoroutineOwner modifier,
            boolean compact, cx1 composer, int changed) {
        SettingsPanesKt.SettingsPage(tab, account, onEvent, onBack, modifier, compact, composer.getComposer(), 0);
    }
}
