package unnamed;

/**
 * Light or dark look, used for the app ("appearance") and for the reading view
 * ("readingAppearance"). The constant name is what the preferences store.
 */
public enum ReadingTheme {
    /** Follows the system's night mode. */
    SYSTEM,
    LIGHT,
    DARK
}
