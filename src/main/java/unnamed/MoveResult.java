package unnamed;

/** What moving the own PDFs out of the cache did: how many files moved and how many stayed. */
public final class MoveResult {
    /** Files moved to the own PDF directory. */
    public final int moved;
    /** Files left where they were because they could not be moved. */
    public final int left;

    public MoveResult(int moved, int left) {
        this.moved = moved;
        this.left = left;
    }
}
