package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.bradania.mendeley.webdav.WebDavClient
import com.bradania.mendeley.webdav.WebDavFetcher
import java.io.File

/** The client, browser, download cache and opener of one WebDAV server. */
class WebDavSession(context: android.content.Context, server: ServerUrl, credentials: WebDavCredentials) {
    val client = WebDavClient(server, credentials)
    val browser = WebDavBrowser(server, client, credentials)
    val fetcher = WebDavFetcher(
        client,
        CacheIndex(File(context.cacheDir, "webdav/index.json")),
        File(context.cacheDir, "webdav"),
        File(context.cacheDir, "webdav-tmp"),
        object : pv1 {
            override fun invoke(file: Any?): Any? = file
        },
    )
    val opener = DocumentOpener2(fetcher, object : ContextProvider {
        override fun getContext() = context
    })
}

/**
 * The WebDAV screen of a library storage request, in place of the library: WebDavScreen browsing
 * the account's server in the request's mode ([request]), or the server's setup form when no
 * server is stored or its settings are opened. Back and the screen's back button run [onCancel];
 * the add mode's confirm hands its files to [onResult], or its failure's text to [onError], and
 * runs [onDone].
 */
@Composable
fun WebDavRoute(
    request: StorageRequest,
    credentials: WebDavCredentials,
    onCancel: () -> Unit,
    onDone: () -> Unit,
    onResult: (Any?, Any?) -> Any?,
    onError: (Any?) -> Any?,
) {
    var editing by remember { mutableStateOf(false) }
    var saved by remember { mutableIntStateOf(0) }
    val server = remember(credentials, saved) { credentials.currentServer() }
    BackHandler(onBack = onCancel)
    if (editing || server == null) {
        WebDavSetupForm(credentials) {
            editing = false
            saved++
        }
        return
    }
    val context = LocalContext.current
    val composeScope = rememberCoroutineScope()
    val scope = remember(composeScope) { object : CoroutineScope2 { override val coroutineContext = composeScope.coroutineContext } }
    val session = remember(server) { WebDavSession(context, server, credentials) }
    val failure = remember { StateFactory.newState(null) }
    val pending = remember { StateFactory.newState(null) }
    val opening = remember { StateFactory.newState(null) }
    LaunchedEffect(session) {
        BrowserCommands.open(scope, failure, pending, session.browser, session.browser.currentFolder.value)
    }
    val body = WebDavScreen(
        session.browser, scope, request,
        object : pv1 {
            override fun invoke(result: Any?): Any? {
                if (result is String) onError(result) else onResult(request, result)
                onDone()
                return ca7.a
            }
        },
        scope, session.fetcher, context.resources, server,
        object : nv1 {
            override fun invoke(): Any? = onCancel().let { ca7.a }
        },
        object : nv1 {
            override fun invoke(): Any? {
                editing = true
                return ca7.a
            }
        },
        failure, pending, session.opener, emptyFolder, opening,
    )
    Surface(Modifier.fillMaxSize()) { body.invoke(ComposeScope.of(currentComposer), 0) }
}

/** The listing's content for a folder without entries, as the Java body calls it. */
private val emptyFolder = object : dw1 {
    private val text: @Composable () -> Unit = { EmptyFolder() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? = (text as (Any?, Any?) -> Any?)((composer as cx1).getComposer(), changed)
}
