package unnamed;

/** Something that holds resources until it is closed. */
public interface Stoppable {

    /** Stops any work in progress and releases what is held. */
    void close();
}
