package unnamed;

/**
 * A file found while collecting details (CitationCatalog.collectDetails); a RichCandidate is one
 * kind of it.
 */
public interface Candidate {

    /** The candidate's id. */
    String getId();

    /** Where the file lies; null when it has no path. */
    String getPath();

    /** When the file last changed; null when unknown. */
    java.time.Instant getModifiedAt();

    /** Where the file was found. */
    String getOrigin();

    /** The module file this candidate is a copy of. */
    ModuleFile fileKey();

    /** Reads the file's details; null when it cannot be read. */
    CandidateDetails load();
}
