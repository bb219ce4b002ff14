package unnamed

import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream
import kotlin.coroutines.Continuation

/**
 * Unpacks the downloaded bundle [archive] of [entry] into the directory "bundle" of [workDir] and
 * returns that directory. An entry whose path would leave the directory fails the whole unpack. A
 * suspend lambda is written as a class here because callers pass it to withContext by constructor;
 * [completion] is not used and [kind] is the variant number the caller passes.
 */
class BundleUnpackTask(
    private val archive: File,
    private val entry: RemoteAttachment,
    private val workDir: File,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        val dir = File(workDir, "bundle")
        val root = dir.canonicalFile
        if (!root.isDirectory && !root.mkdirs()) {
            throw IOException("cannot create $root")
        }
        ZipInputStream(archive.inputStream().buffered()).use { zip ->
            while (true) {
                val item = zip.nextEntry ?: break
                val out = File(root, item.name).canonicalFile
                if (!out.toPath().startsWith(root.toPath())) {
                    throw IOException("bundle ${entry.id}: entry ${item.name} leaves the bundle directory")
                }
                if (item.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    out.outputStream().use { zip.copyTo(it) }
                }
            }
        }
        return dir
    }
}
