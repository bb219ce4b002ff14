package unnamed;

import java.util.List;

/** The options of one sync pass; the runner hands them unchanged to the sync store. */
public final class SyncOptions {
    /** The source ids the pass fetches. */
    public final List<?> ids;
    /** When what the pass fetches expires, in seconds since the epoch; 0 for never. */
    public final long expiryDateSecs;

    public SyncOptions(List<?> ids, long expiryDateSecs) {
        this.ids = ids;
        this.expiryDateSecs = expiryDateSecs;
    }
}
