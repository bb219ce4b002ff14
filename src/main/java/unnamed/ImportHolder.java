package unnamed;

/** Holds the import waiting for confirmation; null while none waits. */
public final class ImportHolder {
    public final MutableStateBox pendingPlan = StateFactory.create(null);
}
