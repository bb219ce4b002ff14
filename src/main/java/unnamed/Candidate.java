package unnamed;

/**
 * A file found while collecting details (CitationCatalog.collectDetails); a RichCandidate is one
 * kind of it.
 */
public interface Candidate {
}
