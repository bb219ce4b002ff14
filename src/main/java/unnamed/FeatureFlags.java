package unnamed;

/** Whether an optional feature is switched on. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    /** True when [feature] is switched on by its [setting] (the user's switch; null counts as off). */
    public static boolean isEnabled(Feature feature, Boolean setting) {
        return feature != null && Boolean.TRUE.equals(setting);
    }
}
