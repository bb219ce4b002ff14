package unnamed

/** The citation style that citations are resolved and formatted for. */
interface CitationStyleSpec

/** The style a [BlobStoreLease] resolves citations for. */
typealias SourceContext = CitationStyleSpec
