package unnamed;

/** The second reader screen's layout preferences; null means the default for the window. */
public final class ReaderPreferences {
    /** Whether the toolbar shows in small and in other windows, and the mirrored layout. */
    public static final po3 compactToolbarPref = jw7.d(null), regularToolbarPref = jw7.d(null), mirroredLayoutPref = jw7.d(Boolean.FALSE);
    /** Whether compact widths show the bottom bar too. */
    public static final po3 bottomBarForcedPref = jw7.d(Boolean.FALSE);

    private ReaderPreferences() {
    }

    public static boolean isBottomBarForced() {
        return (Boolean) bottomBarForcedPref.getValue();
    }
}
