package unnamed;

/** A request about one colour component, named by key in its caller's map of component ids. */
public final class RunnableData {
    public final Object key;

    public RunnableData(Object key) {
        this.key = key;
    }
}
