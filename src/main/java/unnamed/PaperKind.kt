package unnamed

/** What kind of document a PDF is, as [PaperTypeClassifier.classify] decides it. */
enum class PaperKind {
    /** A research paper: an arXiv id, or abstract and reference headings (or one of them and a DOI). */
    PAPER,
    /** Slides: most sampled pages are landscape. */
    SLIDES,
    /** Any other text document, and every document of one or two pages. */
    HANDOUT,
    /** Page images only: no sampled page carries enough text. */
    SCANNED,
}
