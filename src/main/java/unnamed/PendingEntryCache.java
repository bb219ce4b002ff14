package unnamed;

/** A cache whose store keeps the entries still pending; BackgroundTask kind 1 drops one by key. */
public final class PendingEntryCache {
    public final PendingEntries store = new PendingEntries();
}
