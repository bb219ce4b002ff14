package unnamed

import java.io.File

/** DocumentOpener2's result when the file was not handed to the reader. */
object NotOpened

/** DocumentOpener2's result when [file] went to the reader. */
data class Opened(val file: File)

/** DocumentOpener2's result when the download failed with [failure]. */
data class OpenFailed(val failure: Failure2)
