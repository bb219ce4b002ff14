package unnamed;

/**
 * Follows a task that goes through numbered steps: onUpdate reports the value a step reached,
 * onReset that the task starts over. Both do nothing unless an implementation overrides them, so
 * a class that only needs to be passed as a listener implements neither.
 */
public interface ProgressListener {
    default void onReset() {
    }

    default void onUpdate(int index, Object value) {
    }

    /** Told that the task failed with error. */
    default void onError(Throwable error) {
    }
}
