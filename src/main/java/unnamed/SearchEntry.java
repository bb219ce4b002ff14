package unnamed;

/**
 * One laid-out text of the reading view: the coordinates it is placed at and its text layout,
 * each set by its own callback and null until that callback has run.
 */
public final class SearchEntry {
    /** Where the text is placed. */
    public no2 anchor;
    /** The text's layout. */
    public LaidOutText layoutResult;
}
