package unnamed;

/** Something that can hold its caller for a while. */
public interface Delayer {

    /** Returns once millis milliseconds have passed. */
    void waitFor(long millis);
}
