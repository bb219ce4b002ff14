package unnamed;

/** One item of a Batch: the action run for it once the items before it are done. */
public interface BatchItem {
    /** Runs the item's action after previous, the result the chain has so far. */
    AsyncResult run(Object previous);
}
