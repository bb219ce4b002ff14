package com.bradania.mendeley.reading

/** The extraction of a document's reading AST. */
object AstExtractor {
    /** Thrown when a document's pages hold no text to read, as a scan's do. */
    class NoTextLayer : Exception("no text layer")
}
