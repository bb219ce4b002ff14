package unnamed;

/** One block of text on a page: its id, the page it stands on, and its text. */
public final class PageBlockContent {
    public final String id;
    public final int page;
    public final String text;

    public PageBlockContent(String id, int page, String text) {
        this.id = id;
        this.page = page;
        this.text = text;
    }
}
