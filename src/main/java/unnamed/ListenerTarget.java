package unnamed;

/** The listener that a ListenerDelegate holds and hands on to; it has no members. */
public interface ListenerTarget {
}
