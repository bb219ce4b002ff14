package unnamed;

/**
 * Documents other apps handed over: the one waiting to be imported (request), the one kept while
 * a document is open (deferred), the import target and the launcher of its picker.
 */
public final class PendingShare {
    public static final MutableState2 request = StateFactory.create(null);
    public static final MutableState2 deferred = StateFactory.create(null);
    public static volatile String target;
    public static volatile ResultLauncher launcher;

    private PendingShare() {
    }
}
