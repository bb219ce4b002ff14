package unnamed

/** Where a [ReferenceMetadata] was read from. */
enum class ReferenceSource {
    LIBRARY,
    MENDELEY,
    ARXIV,
    CROSSREF,
}
