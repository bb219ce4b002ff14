package unnamed

import java.io.File

/** Temporary files of WebDAV downloads. */
object TempFiles {
    /** Makes [file]'s folder and removes a leftover file of that name; returns [file]. */
    @JvmStatic
    fun claim(file: File): File {
        file.parentFile?.mkdirs()
        file.delete()
        return file
    }
}
