package unnamed

/** The citation style that citations are resolved and formatted for. */
interface CitationStyleSpec
