package unnamed;

/** Loads the next part of a scrolled list; loadNext returns what it loaded. */
public interface ScrollLoader {
    Object loadNext();
}
