package unnamed;

/** A paper as ScanCollector compares it: the paper, its title (or its key when it has none), its label and its key. */
public final class ScanItem {
    public final LocalPaper paper;
    public final String title;
    public final String label;
    public final String key;

    public ScanItem(LocalPaper paper, String title, String label, String key) {
        this.paper = paper;
        this.title = title;
        this.label = label;
        this.key = key;
    }
}
