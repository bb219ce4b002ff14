package unnamed;

/** The app's usage tracker; CitationCatalog.TRACKER holds one. */
public final class Tracker {
}
