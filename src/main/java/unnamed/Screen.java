package unnamed;

/** A screen whose views are tracked, sent as "name" of Screen.viewed. */
public enum Screen {
    READER("reader"),
    LIBRARY("library"),
    SEARCH("search"),
    RECENT("recent");

    /** The text sent with the event. */
    public final String value;

    Screen(String value) {
        this.value = value;
    }
}
