package unnamed;

/** Something that holds a resource until it is released. */
public interface ReleaseTarget {
    void release();
}
