package unnamed;

/** A session shared by several holders, counted in its packed hold counter. */
public final class CountedSession {
    /** The generation and hold count of the session. */
    public final PackedCounter state = new PackedCounter(0);
}
