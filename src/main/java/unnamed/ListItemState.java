package unnamed;

/** One item of a list as its row shows it: its id and title, and the byline under the title. */
public final class ListItemState {
    public final String id;
    public final String title;
    /** The authors the byline names, or null for an item without one. */
    public final Byline byline;
    /** The byline as shown, or null to use the title in its place. */
    public final String bylineText;

    public ListItemState(String id, String title, Byline byline, String bylineText) {
        this.id = id;
        this.title = title;
        this.byline = byline;
        this.bylineText = bylineText;
    }
}
