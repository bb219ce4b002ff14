package unnamed;

/** The texts of a paper's figure index: its title and the column names. */
public final class IndexLabels {
    public final String title;
    public final String label;
    public final String page;
    public final String file;
    public final String caption;
    public final String check;

    public IndexLabels(String title, String label, String page, String file, String caption, String check) {
        this.title = title;
        this.label = label;
        this.page = page;
        this.file = file;
        this.caption = caption;
        this.check = check;
    }
}
