package unnamed

import java.io.File

/** A web snapshot's print into a PDF: the file [target] it is written to and the print job's name [options]. */
class PrintRequest(
    @JvmField val target: File,
    @JvmField val options: String,
)
