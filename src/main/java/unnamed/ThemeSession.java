package unnamed;

/**
 * A session that holds a theme's list open and saves it itself when it ends; while one is open,
 * nothing else saves that list.
 */
public final class ThemeSession {
    /** The tag of the theme the session holds. */
    public final String tag;

    public ThemeSession(String tag) {
        this.tag = tag;
    }
}
