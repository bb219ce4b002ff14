package unnamed;

/** A candidate of the richer kind; code picks these out of a list of candidates. */
public interface RichCandidate extends Candidate {
}
