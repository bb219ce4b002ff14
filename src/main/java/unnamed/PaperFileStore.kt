package unnamed

import java.io.File

/** The store of an open paper kept by its [TileManager]: the paper's source [file] and the [loader] that reads it. */
class PaperFileStore(
    val file: File,
    val loader: StoreLoader,
)
