package unnamed;

/** A status of a running piece of work that says whether the work is done. */
public interface StatusResult {
    /** True once the work has ended. */
    boolean isDone();
}
