/*
 * Serves one of three roles, chosen by the constructor, through the same four untyped fields, so
 * each method casts them to the types its role needs. A wrong cast throws ClassCastException. The
 * (mode, enabled) constructor with mode 9 prepares a serial task queue that execute, runNext and
 * dispatch share under a lock on anchor. The URL constructor builds an HTTP client used once by
 * sendRequest. The no-argument constructor sets nothing, so payload must hold a DocumentStore and
 * state a MutableValue before grantUriAccess and showDocument are called.
 */
package unnamed

import android.net.Uri
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.encodedPath
import io.ktor.http.takeFrom
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.URISyntaxException
import java.net.URL
import java.util.ArrayDeque
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.atomic.AtomicReference

/**
 * Depending on the constructor used, holds a document import flow, an HTTP
 * client or a queue that runs tasks one after another.
 */
class DocumentImporter {

    /**
     * Holds the lock object in queue mode, the base URL in client mode, or the last shown document
     * Uri string in showDocument.
     */
    @JvmField
    var anchor: Any? = null

    /**
     * Holds the pending-task deque, the request logger, or the DocumentStore, depending on the
     * role.
     */
    @JvmField
    var payload: Any? = null

    /**
     * Holds an AtomicReference, the ApiClient read by sendRequest, or the MutableValue with the
     * current document loader.
     */
    @JvmField
    var state: Any? = null

    /**
     * In queue mode, true while a task is dispatched or running. The URL constructor sets it to
     * the logging switch, and grantUriAccess sets it to true.
     */
    @JvmField
    var flag: Boolean = false

    constructor(mode: Int, enabled: Boolean) {
        when (mode) {
            // This branch sets up what execute and runNext cast to: anchor as the lock and payload
            // as an ArrayDeque.
            9 -> {
                anchor = Any()
                payload = ArrayDeque<Any?>()
                state = AtomicReference<Any?>()
            }
            else -> {
                anchor = Any()
                payload = ArrayList<Any?>()
                state = ArrayList<Any?>()
                flag = true
            }
        }
    }

    constructor(baseUrl: URL, logging: Boolean, logger: RequestLogger?) {
        this.anchor = baseUrl
        this.flag = logging
        this.payload = logger

        val config = ConfigBundle()
        config.install(ContentPlugin.key, PluginSetup(25))
        // The logging plugin is installed only when logging is on and a logger was given; its
        // setup receives this importer.
        if (this.flag && (this.payload as RequestLogger?) != null) {
            config.install(LoggingPlugin.key, LoggerSetup(7, this))
        }
        config.install(ClientPlugin.key, PluginSetup(26))

        // The engine options collected in config are applied to a fresh EngineConfig before the
        // engine is built from it.
        val engineSetup = config.options
        val engineConfig = EngineConfig()
        engineConfig.setup = EngineSetup(27)
        engineConfig.limit = 10
        engineSetup.invoke(engineConfig)
        val engine = Engine(engineConfig)

        val client = ApiClient(engine, config)
        // The engine is closed once the client's job completes.
        val job = client.coroutineContext[Job]!!
        job.invokeOnCompletion(EngineCloser(7, engine))
        // Stored so sendRequest can read it back from state.
        state = client
    }

    constructor()

    /**
     * Opens the document at [uriString] under [name]: checks the format, takes
     * a persistable read permission and releases the previous document.
     */
    suspend fun grantUriAccess(uriString: String, name: String): Any {
        // The method can return three kinds of result: UnsupportedDocument for an unknown name or
        // a failed DOC/DOCX check, PermissionDenied, or ImportCompleted.
        val store = payload as DocumentStore
        val context = store.context
        // Set before any check, so flag stays true even on an early return.
        flag = true
        val format = DocumentFormat.fromName(name)
            ?: return UnsupportedDocument(name)

        // The document is opened before the DOC/DOCX check because that check runs against it.
        val document = store.open(uriString, name)

        // Only DOC and DOCX go through the IO check, and its result must be a Boolean or the cast
        // below throws; every other known format is accepted directly.
        val supported: Any? = if (
            format != DocumentFormat.DOC && format != DocumentFormat.DOCX
        ) {
            true
        } else {
            withContext(Dispatchers.IO, IoTask(format, document, null, 17))
        }

        if (!(supported as Boolean)) {
            return UnsupportedDocument(name)
        }

        val uri = Uri.parse(uriString)
        val permissionSucceeded = if (uri.scheme == "file") {
            // File Uris need no persistable grant.
            true
        } else {
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION. runCatching turns any
            // Throwable, such as a SecurityException, into false.
            runCatching {
                context.contentResolver.takePersistableUriPermission(uri, 1)
                true
            }.getOrDefault(false)
        }

        if (!permissionSucceeded) {
            return PermissionDenied
        }

        // The previous document is released only after the new grant succeeded, and only when its
        // Uri differs from the new one, so re-importing the same Uri keeps its grant.
        val prevUri = DocumentPrefs.documentUri.value
        if (prevUri != null) {
            val staleUri = if (prevUri != uriString) prevUri else null
            if (staleUri != null) {
                val prevParsed = Uri.parse(staleUri)
                if (prevParsed.scheme == "file") {
                    val path = prevParsed.path
                    if (path != null) {
                        val file = File(path)
                        val absolutePath = file.absolutePath
                        val dropsPath = File(context.filesDir, "DroppedManuscripts").absolutePath
                        // The prefix check is case-sensitive. A previous file at
                        // DroppedManuscripts/abc/x.pdf under filesDir causes the whole abc folder
                        // to be deleted.
                        if (absolutePath.startsWith(dropsPath, false)) {
                            try {
                                file.parentFile?.deleteRecursively()
                            } catch (e: Throwable) {
                                // Dropped-file cleanup is best-effort.
                            }
                        }
                    }
                } else {
                    try {
                        // A previous content Uri loses its persistable read grant.
                        context.contentResolver.releasePersistableUriPermission(prevParsed, 1)
                    } catch (e: Throwable) {
                        // Releasing the old grant is best-effort.
                    }
                }
            }
        }

        // The first save pairs the new Uri with the stored name; the second pairs
        // documentUri.value, read after the first save, with the new name.
        DocumentPrefs.save(uriString, DocumentPrefs.documentName.value)
        DocumentPrefs.save(DocumentPrefs.documentUri.value, name)
        showDocument(uriString, document)
        return ImportCompleted
    }

    @Throws(IOException::class, URISyntaxException::class)
    suspend fun sendRequest(list: List<*>) {
        // state must hold the ApiClient from the URL constructor; the finally block closes it at
        // the end of each call, so it serves one request.
        val client = state as ApiClient
        // An absolute path replaces the base path, so a base path of /api/x resolves to /v2/.
        val uri = (anchor as URL).toURI().resolve("/v2/")
        uri.normalize()
        val url = uri.toURL()
        val bodyWriter = BodyWriter(5, list)

        val builder = HttpRequestBuilder()
        val method = RequestMethod.SUBMIT
        builder.method = method
        val host = url.host
        val urlParts = builder.url
        // In either branch, the builder's URL parts are filled from the resolved URL.
        if (host.contains('_')) {
            // java.net.URI has no host for names with underscores, so the URL is taken as text.
            urlParts.takeFrom(url.toString())
        } else {
            val target = url.toURI()
            val scheme = target.scheme
            if (scheme != null) {
                urlParts.protocolOrNull = UrlProtocol.fromScheme(scheme)
                // The protocol's default port is set first, then replaced by an explicit port, or
                // by 80 or 443 for http or https; an explicit 8443 wins.
                urlParts.port = urlParts.protocol.defaultPort
            }
            if (target.port > 0) {
                urlParts.port = target.port
            } else {
                when (target.scheme) {
                    "http" -> urlParts.port = 80
                    "https" -> urlParts.port = 443
                }
            }
            if (target.rawUserInfo != null) {
                val rawUserInfo = target.rawUserInfo
                if (rawUserInfo.length > 0) {
                    // "a:b:c" gives user "a" and password "b"; the remaining part is dropped.
                    val credentials = target.rawUserInfo.split(":")
                    urlParts.user = credentials.first()
                    urlParts.password = credentials.getOrNull(1)
                }
            }
            val hostName = target.host
            if (hostName != null) {
                urlParts.host = hostName
            }
            // The raw path keeps its percent escapes, so it goes into encodedPath without being
            // encoded again.
            urlParts.encodedPath = target.rawPath
            val rawQuery = target.rawQuery
            if (rawQuery != null) {
                val parameters = ParameterSet(1)
                parameters.appendAll(parseQuery(rawQuery))
                urlParts.encodedParameters = parameters
            }
            val query = target.query
            // A URL ending in a bare "?" has an empty query; trailingQuery keeps that "?".
            if (query != null && query.length == 0) {
                urlParts.trailingQuery = true
            }
            val rawFragment = target.rawFragment
            if (rawFragment != null) {
                urlParts.fragment = rawFragment
            }
        }
        bodyWriter.invoke(builder)
        // The method is set again after the body writer runs, so it is SUBMIT whatever the writer
        // did.
        builder.method = method

        try {
            val response = PreparedRequest(builder, client).execute()
            val status = response.status
            System.out.println(status)
        } finally {
            client.close()
        }
    }

    fun showDocument(uri: String, document: DocumentLoader) {
        val current = state as MutableValue<Any?>
        // Returns early only when the same Uri is shown and a loader is already present; otherwise
        // anchor and state are replaced.
        if ((anchor as String?) == uri && (current.value as DocumentLoader?) != null) {
            return
        }
        anchor = uri
        current.value = document
    }

    /** Queues [runnable] while another task runs, otherwise dispatches it now. */
    fun execute(runnable: Runnable, executor: Executor) {
        // flag is read and set under the lock, so only one caller can find it false and dispatch
        // directly. The dispatch itself runs outside the lock.
        synchronized(anchor!!) {
            if (flag) {
                (payload as ArrayDeque<QueuedTask>).add(QueuedTask(runnable, executor))
                return
            }
            flag = true
        }
        dispatch(runnable, executor)
    }

    fun runNext() {
        val next: QueuedTask
        synchronized(anchor!!) {
            val queue = payload as ArrayDeque<*>
            // An empty queue clears flag, so the next execute dispatches directly; otherwise flag
            // stays true and the head task is dispatched outside the lock.
            if (queue.isEmpty()) {
                flag = false
                return
            }
            next = queue.remove() as QueuedTask
        }
        val executor = next.executor
        dispatch(next.runnable, executor)
    }

    /** A task its executor rejects is skipped and the next one is run. */
    fun dispatch(runnable: Runnable, executor: Executor) {
        val task = ChainedRunnable(this, runnable, 17)
        try {
            executor.execute(task)
        } catch (e: RejectedExecutionException) {
            // flag stays true while tasks remain, so three rejected tasks in a row recurse three
            // times before an empty queue clears flag.
            runNext()
        }
    }
}
