package unnamed

import java.io.File
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Writes export files: the text is staged in a work folder first, then put into the export folder. */
class ExportWorker {
    /**
     * Writes [text] as [name] with [spec]'s suffix into [dir] ([fallbackDir] where [dir] is null
     * or can't be made), staged in [workDir] so no half-written file shows in the export folder.
     * A file of that name is replaced or kept beside the new one as [spec] says. Returns the file.
     */
    suspend fun execute(dir: File?, fallbackDir: File, workDir: File, name: String, text: String, spec: TransferSpec): File {
        val staged = withContext(Dispatchers.IO) {
            workDir.mkdirs()
            File.createTempFile("export", spec.suffix, workDir).apply { writeText(text) }
        }
        val settings = spec.settings
        return withContext(Dispatchers.IO) {
            val folder = dir?.takeIf { it.isDirectory || it.mkdirs() } ?: fallbackDir.apply { mkdirs() }
            var file = File(folder, name + spec.suffix)
            var n = 2
            while (settings == TransferSettings.KEEP_BOTH && file.exists()) file = File(folder, "$name (${n++})${spec.suffix}")
            val part = File.createTempFile(".export", spec.suffix, folder)
            try {
                staged.copyTo(part, overwrite = true)
                Files.move(part.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
            } finally {
                part.delete()
            }
            staged.delete()
            file
        }
    }
}

/** What an export file is written as: its name's [suffix] and what becomes of a file of that name. */
class TransferSpec(@JvmField val suffix: String, @JvmField val settings: TransferSettings)

/** Whether an export replaces a file of the same name or is kept beside it under a numbered name. */
enum class TransferSettings { REPLACE, KEEP_BOTH }
