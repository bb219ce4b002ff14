package unnamed;

/** Something held back that can go on on demand. */
public interface Resumable {

    /** Goes on with the held-back work and returns what it gives. */
    Object resume();
}
