package unnamed;

/** The reader's exported files (content URIs) that wait for the share sheet, null for none. */
public final class ExportShares {
    public final MutableState2 pendingFiles = StateFactory.create(null);
}
