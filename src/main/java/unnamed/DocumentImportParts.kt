package unnamed

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.bradania.mendeley.R
import com.google.gson.Gson
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.UUID
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation

/** The reader's manuscript importer, made once by the page screen (ContentRenderers). */
object ManuscriptRegistry {
    @JvmField
    @Volatile
    var importer: DocumentImporter? = null
}

/** The open manuscript's address and name, kept as "scholar.manuscript.uri" and "scholar.manuscript.name". */
object DocumentPrefs {
    @JvmField
    val documentUri: MutableState<String?> = AppSettings.manuscriptUri

    @JvmField
    val documentName: MutableState<String?> = AppSettings.manuscriptName

    fun save(uri: String?, name: String?) {
        documentUri.value = uri
        documentName.value = name
        AppSettings.prefs?.edit()?.putString("scholar.manuscript.uri", uri)?.putString("scholar.manuscript.name", name)?.apply()
    }
}

/** What importing a manuscript came to: its format is not one the reader opens. */
data class UnsupportedDocument(val name: String)

/** What importing a manuscript came to: the provider gave no lasting read permission. */
object PermissionDenied

/** What importing a manuscript came to: it is kept and shown. */
object ImportCompleted

/**
 * The IO check of an imported manuscript, kind 17: whether a DOC file starts as a compound file
 * and a DOCX file as a zip archive or, protected by a password, as a compound file.
 */
class IoTask(
    private val format: DocumentFormat,
    private val document: DocumentLoader,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val head = runCatching { document.source.read().copyOf(4) }.getOrNull() ?: return false
        val compound = byteArrayOf(-48, -49, 17, -32)
        return head.contentEquals(compound) || format == DocumentFormat.DOCX && head.contentEquals(byteArrayOf(80, 75, 3, 4))
    }
}

/** A task waiting in DocumentImporter's serial queue, with the executor it runs on. */
class QueuedTask(@JvmField val runnable: Runnable, @JvmField val executor: Executor)

/** Runs a task of [queue], kind 17, then lets the queue start its next one. */
class ChainedRunnable(private val queue: DocumentImporter, private val runnable: Runnable, private val kind: Int) : Runnable {
    override fun run() {
        try {
            runnable.run()
        } finally {
            queue.runNext()
        }
    }
}

/** DocumentImporter's client's plugin setups: kind 25 registers JSON, 26 makes JSON the requests' type. */
class PluginSetup(private val kind: Int) : (Any) -> Unit {
    override fun invoke(config: Any) {
        if (kind == 25) (config as ContentSettings).json = Gson()
        else (config as DefaultRequest.DefaultRequestBuilder).contentType(ContentType.Application.Json)
    }
}

/** Gives the client's Logging the importer's logger (kind 7). */
class LoggerSetup(private val kind: Int, private val importer: DocumentImporter) : (Any) -> Unit {
    override fun invoke(config: Any) {
        (config as LoggingSettings).logger = importer.payload as RequestLogger?
    }
}

/** Sets a request's body to [list] (kind 5). */
class BodyWriter(private val kind: Int, private val list: List<*>) : (HttpRequestBuilder) -> Unit {
    override fun invoke(builder: HttpRequestBuilder) = builder.setBody(list)
}

/**
 * Imports the manuscript at [uri] called [name] through [importer] in [state]'s scope: an imported
 * one shows in the manuscript column, a refused one leaves the open-failed message.
 */
fun importManuscript(state: ManuscriptState, importer: DocumentImporter, uri: Uri, name: String) {
    state.scope.launch {
        if (importer.grantUriAccess(uri.toString(), name) == ImportCompleted) AppSettings.setReaderManuscriptColumnVisible(true)
        else state.message.value = state.context.getString(R.string.library_open_failed, uri.toString())
    }
}

/**
 * Opens a manuscript dropped on the reader. A drop grants no lasting permission, so the file is
 * first copied to filesDir/DroppedManuscripts/<random>/<name>, a folder that DocumentImporter
 * deletes once another manuscript replaces it; a failed copy opens the dropped address itself.
 */
fun dropManuscript(state: ManuscriptState, uri: Uri) {
    state.scope.launch {
        val name = state.displayName(uri)?.let { File(it).name }?.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: return@launch state.open(uri)
        val copy = withContext(Dispatchers.IO) {
            runCatching {
                val file = File(state.context.filesDir, "DroppedManuscripts/${UUID.randomUUID()}/$name")
                file.parentFile!!.mkdirs()
                state.context.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
                file
            }.getOrNull()
        }
        state.open(if (copy != null) Uri.fromFile(copy) else uri)
    }
}
