package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation

/**
 * Makes a new, empty scratch directory in the cache for importing [entry], named after the
 * attachment id and the time so that concurrent imports never share one. A suspend lambda is
 * written as a class here because callers pass it to withContext by constructor; [completion] is
 * not used and [kind] is the variant number the caller passes.
 */
class WorkDirTask(
    private val context: Context,
    private val entry: RemoteAttachment,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> File {
    override suspend fun invoke(scope: CoroutineScope): File {
        // Only letters, digits, dot, dash and underscore of the id go into the name.
        val safeId = entry.id.replace(Regex("[^A-Za-z0-9._-]"), "_")
        val dir = File(File(context.cacheDir, "bundle-import"), "$safeId-${System.nanoTime()}")
        if (!dir.mkdirs()) {
            throw IOException("cannot create $dir")
        }
        return dir
    }
}
