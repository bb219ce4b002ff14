package unnamed;

/** Something that delivers events to one listener at a time while it is attached. */
public interface EventTarget {
    /** Starts handing events to listener. */
    void attach(DrawFunction listener);

    /** Stops handing events to listener. */
    void detach(DrawFunction listener);
}
