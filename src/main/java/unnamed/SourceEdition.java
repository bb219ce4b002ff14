package unnamed;

/** Which edition of a document a CitationSource was taken from. */
public enum SourceEdition {
    ;
}
