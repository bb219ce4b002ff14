package unnamed;

/** The texts of a batch export's index: its title and the column names. */
public final class BatchLabels {
    public final String title;
    public final String paper;
    public final String folder;
    public final String figures;
    public final String tables;
    public final String check;
    public final String failed;

    public BatchLabels(String title, String paper, String folder, String figures, String tables, String check, String failed) {
        this.title = title;
        this.paper = paper;
        this.folder = folder;
        this.figures = figures;
        this.tables = tables;
        this.check = check;
        this.failed = failed;
    }
}
