package unnamed;

/** Annotation items over all of an account's documents, and how many documents have any. */
public final class Totals {
    public final int total;
    public final int documents;

    public Totals(int total, int documents) {
        this.total = total;
        this.documents = documents;
    }
}
