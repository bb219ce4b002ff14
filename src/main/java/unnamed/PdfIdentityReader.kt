package unnamed

import java.io.File

/**
 * Identifies a PDF file for the free-open allowance: [identify] gives the id of the local PDF, if
 * the library knows it, and the document's identity, if it can be read. It reads the file, so
 * callers run it off the main thread.
 */
fun interface PdfIdentityReader {
    fun identify(file: File): Pair<String?, DocumentIdentity?>
}
