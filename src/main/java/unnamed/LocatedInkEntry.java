package unnamed;

/** An ink stroke together with the 0-based PDF page that holds it. */
public final class LocatedInkEntry {
    public final int page;
    public final InkEntry entry;

    public LocatedInkEntry(int page, InkEntry entry) {
        this.page = page;
        this.entry = entry;
    }
}
