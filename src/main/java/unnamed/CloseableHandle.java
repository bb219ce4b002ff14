package unnamed;

/** A handle that is closed once it is no longer needed. */
public interface CloseableHandle {
    void close();
}
