package unnamed;

/**
 * Holds the open manuscript. instance is null until the manuscripts are set up; running is set once
 * the last manuscript was restored.
 */
public final class ManuscriptImporter {
    public static volatile ManuscriptImporter instance;

    public boolean running;
    /** The open manuscript's record; null while none is open. */
    public final MutableState2 target = StateFactory.newState(null);
    public final ImportRequestFactory queue;
    /** The address of the open manuscript; null while none is open. */
    public String key;

    public ManuscriptImporter(ImportRequestFactory queue) {
        this.queue = queue;
    }

    /** Makes record, for the manuscript at key, the open one. */
    public void publishResult(String key, Object record) {
        this.key = key;
        this.target.setValue(record);
    }
}
