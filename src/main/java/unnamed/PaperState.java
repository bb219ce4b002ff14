package unnamed;

/** The outcome of scanning for a paper (Paper2 holds the found store); it has no members. */
public interface PaperState {
}
