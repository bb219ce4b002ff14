package unnamed;

/** The two tag sources: the user's own tags and the library's. */
public final class TagSources {
    public static final TagSource PRIMARY = new TagSource("user");
    public static final TagSource SECONDARY = new TagSource("library");

    private TagSources() {
    }
}
