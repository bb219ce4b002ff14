package unnamed;

/** Whether an optional feature is switched on. */
public final class FeatureFlags {
    /** Whether the citation features are switched on (a Boolean; off until switched on). */
    public static final StateValue citationsEnabled = StateFactory.newState(Boolean.FALSE);

    /** The CitationSource that citations are checked against; null while none is chosen. */
    public static final StateValue citationSource = StateFactory.newState(null);

    /** Whether the second reader screen's bottom bar shows the annotation palette. */
    public static final StateValue paletteEnabled = StateFactory.newState(Boolean.FALSE);

    private FeatureFlags() {
    }

    /** True when [feature] is switched on by its [setting] (the user's switch; null counts as off). */
    public static boolean isEnabled(Feature feature, Boolean setting) {
        return feature != null && Boolean.TRUE.equals(setting);
    }

    public static boolean isPaletteEnabled() {
        return (Boolean) paletteEnabled.getValue();
    }
}
