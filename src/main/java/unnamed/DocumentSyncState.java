package unnamed;

/** Whether the second reader screen's document is syncing. */
public final class DocumentSyncState {
    public final po3 syncingState = jw7.d(Boolean.FALSE);
}
