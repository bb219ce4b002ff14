package unnamed;

/** One section of a paper's structure: its id, its 0-based position and its title. */
public final class PageSectionItem {
    public final String id;
    public final int index;
    public final String title;

    public PageSectionItem(String id, int index, String title) {
        this.id = id;
        this.index = index;
        this.title = title;
    }
}
