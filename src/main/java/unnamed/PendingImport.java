package unnamed;

/**
 * Progress of a library import or export: the paper being handled ("" before the first), its
 * zero-based index, and the total.
 */
public final class PendingImport {
    public final String title;
    public final int index;
    public final int total;

    public PendingImport(String title, int index, int total) {
        this.title = title;
        this.index = index;
        this.total = total;
    }
}
