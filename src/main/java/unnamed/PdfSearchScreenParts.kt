package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.net.ConnectivityManager
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.window.Dialog
import com.bradania.mendeley.billing.BillingManager
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.net.URLDecoder
import java.text.BreakIterator

// What the reading mode's search content (PdfSearchScreen.kt, showSearchContent) reads, under the
// names it calls them: the reading screen's states and parts, the reader's settings and the sync,
// memory and notice states it checks.

/** A new state of [value] that the reading screen takes (a po3). */
@Suppress("UNCHECKED_CAST")
fun <T> searchStateOf(value: T): po3<T> = StateFactory.newState(value) as po3<T>

/** The body [block] (a ReadingScreen) as a composable lambda under group [key]. */
fun composableBody(key: Int, tracked: Boolean, block: Any): um0 = um0(block, tracked, key)

/** Shows [content] in [colors]. */
@Composable
fun ReaderTheme(dark: Boolean, colors: ColorScheme, content: um0) {
    MaterialTheme(colors) { content.invoke(currentComposer, 0) }
}

/** The reading view's settings as the search content reads them, from AppSettings. */
object ReaderSettings {
    fun textScale(): Float = AppSettings.readingTextScale.floatValue
    val autoSync: MutableState<Boolean> = AppSettings.inkSyncEnabled
    val memoryNotices: MutableState<Boolean> = searchStateOf(false)
    val themeMode: MutableState<ReadingTheme> = AppSettings.readingAppearance
    val palette: State<ReaderPalette> = searchStateOf(ReaderPalette)
    /** Badges of the block renderer stand at the start side instead of the end. */
    @JvmField val swapSides = androidx.compose.runtime.mutableStateOf(false)
}

/** The reading view's colours, light or dark. */
object ReaderPalette {
    fun colorScheme(dark: Boolean): ColorScheme = if (dark) darkColorScheme() else lightColorScheme()
}

/** Whether the system is in night mode. */
@Composable
fun isSystemDark(): Boolean = isSystemInDarkTheme()

/** Whether the device has a network now. */
@Composable
fun isConnected(): Boolean =
    (LocalContext.current.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)?.activeNetwork != null

/** The search content's reading item state: the context, scope and states it shows formulas with. */
@Composable
fun rememberQueryState(query: String, refresh: nv1, onLongPress: Any?, clearHighlights: nv1, clearBlocks: nv1): SearchBarState {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    return remember(query) {
        SearchBarState(context, SearchBarState.Document(null), scope, { false }, clearBlocks, clearHighlights, refresh,
            searchStateOf(null), searchStateOf(null))
    }
}

/** Nothing to run for [state] beyond what the reading screen does. */
@Composable
fun QueryStateEffect(state: SearchBarState) = Unit

/** The laid-out root of the reading list. */
@Composable
fun rememberPageLayout(shape: TextShape, blocks: List<ContentBlock>?, highlights: Map<*, *>): ReadingPageState =
    remember { ReadingPageState() }

/** The gesture handler of the reading list over its blocks. */
@Composable
fun rememberBlockDecorations(blocks: List<ContentBlock>?, tracker: TaskTracker, list: Any?): SearchMatcher {
    val context = LocalContext.current
    val coroutines = rememberCoroutineScope()
    return remember(coroutines) {
        SearchMatcher(CoroutineScope2.of(coroutines) as CoroutineScope2, context)
    }
}

/** Whether the screen is in the foreground. */
@Composable
fun rememberForegroundState(): MutableState<Boolean> = remember { searchStateOf(true) }

/** The footer style of the reading screen, from the theme. */
@Composable
fun readerStyle(): ReaderStyle = ReaderStyle(
    ReaderStyle.Colors(MaterialTheme.colorScheme.onSurfaceVariant.value.toLong()),
    ReaderStyle.Typography(MaterialTheme.typography.labelSmall),
)

/** A float state of [value] for the text zoom. */
fun ZoomState(value: Float) = mg4(value)

/** The current match, by its place in the list of matches. */
fun MatchCursor(position: Int) = ng4(position)

/** The current match's place. */
fun ng4.position(): Int = g()

/** The reading list's text shape. */
fun ScrollCoordinator(action: Any?) = TextShape()

/** The selection state of the reading screen, in [scope], with the document's annotations ([source]). */
fun AnnotationSync(document: Any?, id: Any?, scope: CoroutineScope, unlocked: Boolean, source: Any?) =
    SelectionState2(scope).apply { annotations = source as AnnotationRepository? }

/** The focus of the search field. */
fun SearchFieldFocus() = TocRow()

/** The reader's sync options of a controller; none here. */
class ReaderConfig

val AnnotationController.config: ReaderConfig? get() = null
val AnnotationController.syncSource: Any? get() = annotationStore
val AnnotationController.pageRequest: State<Any?>? get() = null
val AnnotationController.annotationRequest: State<Any?>? get() = null
val AnnotationController.highlightRequest: State<Any?>? get() = null
val AnnotationController.linkRequest: State<Any?>? get() = null
fun AnnotationController.documentId(): String? = documentId

/** Whether the controller's document may be changed. */
fun AnnotationController.isUnlocked(): Boolean = !isReadOnly

/** The document outline as the reading list resolves it; the sidebar holds the reading AST's outline instead. */
fun AnnotationController.outline(): List<Any?> = emptyList()

/** The metadata's revision. */
fun JSONObject.revision(): String? = optString("revision", null)

/** The pages [start] until [end] of the anchor's text stand on, each with its range. */
fun QuoteAnchor.pagesInRange(start: Int, end: Int): List<Pair<Any?, Any?>> =
    computeSegments(start, end).map { (it as q94).let { pair -> pair.h to pair.i } }

/** Whether the user has a paid plan; the entitlement stand-in answers unpaid. */
class PlanStatus(private val subscribed: Boolean) {
    fun isSubscribed() = subscribed
}

fun BillingManager.status() = PlanStatus(entitlement.ownsPro)

/** The signed-in session: the active account's ([AccountSession]), its id as its profile's; null when none is signed in. */
object SessionStore {
    val current: UserSession? get() = AccountSession.currentId()?.let { UserSession(false, Profile(it)) }
}

/** A session: whether it is anonymous, and its profile. */
class UserSession(private val anonymous: Boolean, private val user: Profile?) {
    fun isAnonymous() = anonymous
    fun profile() = user
}

/** A user's profile. */
class Profile(private val id: String) {
    fun userId() = id
}

/** How hard the system presses for memory. */
enum class PressureLevel { NONE, SERIOUS, CRITICAL }

/** The memory pressure the app was told of, and its warnings. */
object MemoryMonitor {
    val warningDismissed: MutableState<Boolean> = searchStateOf(false)
    fun level() = PressureLevel.NONE
    fun warningCount() = 0
}

/** Where notices are placed. */
enum class NoticePlacement { ON_SCREEN, IN_LIST }

/** The notice settings. */
object NoticeSettings {
    fun placement() = NoticePlacement.ON_SCREEN
}

/** The network as the sync checks it: [monitor] is its connectivity service. */
class NetworkSnapshot(@JvmField val monitor: Any?, @JvmField val online: Boolean)

/** When the search content syncs: with auto sync on, access and a network. */
object SyncPolicy {
    fun networkSnapshot(context: Context): NetworkSnapshot {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return NetworkSnapshot(manager, manager?.activeNetwork != null)
    }

    fun canSync(auto: Boolean, access: Boolean, network: NetworkSnapshot) = auto && access && network.online
}

/** The search content's background tasks. */
class TaskTracker {
    private val tasks = ArrayList<Any>()
    fun tasks(): List<Any> = tasks
    fun isDone(task: Any) = true
    fun status(): Int = tasks.size
}

/** The search content's sync: its phase and the prompt it waits on. */
class SyncManager(vararg parts: Any?) {
    fun currentPhase(): FooterInfo? = null
    fun pendingPrompt(): String? = null
}

/** Asks to sync [prompt]'s change. */
@Composable
fun SyncPromptDialog(prompt: String, onConfirm: nv1, onDismiss: nv1) {
    AlertDialog({ onDismiss() }, { TextButton({ onConfirm() }) { Text(android.R.string.ok.let { LocalContext.current.getString(it) }) } },
        dismissButton = { TextButton({ onDismiss() }) { Text(LocalContext.current.getString(android.R.string.cancel)) } },
        text = { Text(prompt) })
}

/** Shows [bitmap] in a dialog. */
@Composable
fun BitmapPreviewDialog(bitmap: Bitmap, onDismiss: nv1) {
    Dialog({ onDismiss() }) { Image(bitmap.asImageBitmap(), null) }
}

/** The page annotations over the reading list; the reading screen draws its own. */
@Composable
fun ReadingAnnotationLayer(controller: AnnotationController?, list: Any?, blocks: List<ContentBlock>?, highlights: Map<*, *>, query: String) = Unit

/** A callback of the search content on [state]: kinds 0 and 18 clear it, 28 clears the conflict, 29 empties a map. */
open class SearchStateAction(private val state: Any?, private val other: Any?, private val kind: Int) : nv1, pv1, dw1 {
    constructor(state: Any?, kind: Int) : this(state, null, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        when (kind) {
            0, 18 -> (state as MutableState<Any?>).value = null
            29 -> (state as MutableState<Any?>).value = emptyMap<Any?, Any?>()
            28 -> (other as MutableState<Any?>).value = false
        }
        return Unit
    }

    override fun invoke(p1: Any?): Any = invoke()
    override fun invoke(p1: Any?, p2: Any?): Any = invoke()
}

/** A disposable effect of the search content; kind 12 stops and releases the player on dispose, the others log the search. */
open class SearchEffect(vararg val parts: Any?) : (DisposableEffectScope) -> DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: DisposableEffectScope) = scope.onDispose {
        when (val first = parts.firstOrNull()) {
            12 -> (parts[1] as ReadAloudPlayer).run { stop(); release() }
            is MutableState<*> -> if (parts.size == 3 && parts[1] is IntArray) logReadingProgress(parts[1] as IntArray, parts[2] as MutableState<String>)
            else -> Unit
        }
    }
}

/** A coroutine body of the search content, run by an effect keyed on what it reads. */
open class SearchContentTask(vararg val parts: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = Unit
}

/** A callback of the search content that leaves its states as they are. */
class ListStateAction(state: Any?, kind: Int) : SearchStateAction(state, kind)
class ZoomHandler(zoom: mg4, offset: Any?, scrolling: Any?, kind: Int) : SearchStateAction(zoom, offset, kind)

/** Kind 1: an annotation chosen in reading mode's list opens on its page of the [controller]'s PDF ([retry] leaves reading mode). */
class ControllerRetry(private val controller: AnnotationController, private val retry: nv1, private val kind: Int) : pv1 {
    override fun invoke(p1: Any?): Any? {
        (p1 as? StoredHighlight)?.let { AnnotationController.goToPageIfChanged(controller, it.pageIndex) }
        return retry()
    }
}

/** Back in the search content: stops reading aloud, then closes and clears the search (logging it), else the selection, else [exit]. */
class BackAction(
    private val player: ReadAloudPlayer, private val exit: nv1, private val selection: MutableState<ReadingSelection?>,
    private val searching: MutableState<Boolean>, private val counts: IntArray, private val text: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        player.stop()
        when {
            searching.value -> { logReadingProgress(counts, text); searching.value = false; text.value = "" }
            selection.value != null -> selection.value = null
            else -> exit()
        }
    }
}

/** The sync's view of the network and the foreground. */
class SyncRefresh(vararg val parts: Any?)

/** The cached resources of the sync. */
class ResourceCache(vararg val parts: Any?)

/** Waits one frame. */
class FrameWaitAction(private val kind: Int) : (Long) -> Unit {
    override fun invoke(time: Long) = Unit
}

/** A link's DOI, when it names one, and its normalized [url]. */
class DoiLink(@JvmField val doi: String?, @JvmField val url: String) {
    companion object {
        val doiPattern = Regex("doi\\.org/(10\\.\\d{4,9}/\\S+)", RegexOption.IGNORE_CASE)
        val pattern = Regex("10\\.\\d{4,9}/\\S+")
    }
}

/** Normalizes a value: trimmed, null when blank. */
object ValueHelper {
    fun normalize(text: String): String? = text.trim().ifEmpty { null }
}

/** URL decoding with a fallback. */
object TextDecoding {
    fun decodeOr(text: String, fallback: String): String = runCatching { URLDecoder.decode(text, "UTF-8") }.getOrDefault(fallback)
}

/** [start] until [end] of [block]'s text. */
class RangeInfo(@JvmField val block: PageBlockContent, @JvmField val start: Int, @JvmField val end: Int)

/** The internal links of page [page] (their boxes and where they lead). */
suspend fun PdfPageCache.findTextRects(page: Int): List<LinkTarget> = withPage(page) { PdfPageReader().readLinks(it) }.orEmpty()

/** Nothing to run for [player] beyond what the reading screen does. */
@Composable
fun ReadAloudEffect(player: ReadAloudPlayer) = Unit

class PlayerRelease(vararg parts: Any?) : SearchEffect(*parts)
class EffectHandler(vararg parts: Any?) : SearchEffect(*parts)
class SyncDisposer(vararg parts: Any?) : SearchEffect(*parts)
class StatePairAction(vararg parts: Any?) : SearchEffect(*parts)
class StateClearAction(state: Any?, kind: Int) : SearchStateAction(state, kind)
class StateResetAction(state: Any?, kind: Int) : SearchStateAction(state, kind)
class StateDismissAction(manager: Any?, state: Any?, kind: Int) : SearchStateAction(manager, state, kind)
class SyncPromptAction(manager: Any?, query: Any?, blocks: Any?, kind: Int) : SearchStateAction(manager, query, kind)
class SyncStartTask(vararg parts: Any?) : SearchContentTask(*parts)
class SyncPhaseTask(vararg parts: Any?) : SearchContentTask(*parts)
class SyncProgressTask(vararg parts: Any?) : SearchContentTask(*parts)
class NoticeTask(vararg parts: Any?) : SearchContentTask(*parts)
class ScrollSettleTask(vararg parts: Any?) : SearchContentTask(*parts)
class RequestScrollTask(vararg parts: Any?) : SearchContentTask(*parts)
class RevisionTask(vararg parts: Any?) : SearchContentTask(*parts)
class OnlineTask(vararg parts: Any?) : SearchContentTask(*parts)
class ScrollSyncTask(vararg parts: Any?) : SearchContentTask(*parts)
class SelectionSyncTask(vararg parts: Any?) : SearchContentTask(*parts)

/**
 * Kind 29: keeps [sync]'s annotations as its marks (the bottom bar's annotation list) and puts them on
 * the reading [blocks] that they stand in, by block id, into its highlights, each time they change: a
 * block's are those that its quote anchor in [anchors] places ([QuoteAnchor.rangeOf]).
 */
class HighlightSyncTask(
    private val sync: SelectionState2?, private val blocks: MutableState<List<ContentBlock>?>,
    private val anchors: MutableState<Map<*, *>>, completion: Any?, kind: Int,
) : SearchContentTask() {
    override suspend fun invoke(scope: CoroutineScope) {
        val store = sync?.annotations ?: return
        val list = blocks.value ?: return
        val byId = anchors.value
        snapshotFlow { store.annotations }.collect { annotations ->
            sync.marks.setValue(annotations)
            sync.highlights.setValue(list.mapNotNull { block ->
                (byId[block.id] as QuoteAnchor?)?.let { anchor -> block.id to annotations.filter { anchor.rangeOf(it) != null } }
            }.toMap())
        }
    }
}

/** Kind 19: once the search is [open] with the cursor asked for ([wanted], Ctrl+F), puts it in the [field]. */
class SearchFocusTask(
    private val open: MutableState<Boolean>, private val wanted: MutableState<Boolean>, private val field: TocRow,
    completion: Any?, kind: Int,
) : SearchContentTask() {
    override suspend fun invoke(scope: CoroutineScope) {
        if (open.value && wanted.value) {
            field.requester.requestFocus()
            wanted.value = false
        }
    }
}
class OutlineTask(vararg parts: Any?) : SearchContentTask(*parts)

/**
 * Kind 5: once the [blocks] are there, scrolls the [list] to the first of them on the page that the
 * [controller]'s reader stands on, once for the document.
 */
class ReadingTask(
    key: Any?, private val controller: AnnotationController?, private val list: LazyListState,
    private val done: MutableState<Boolean>, private val blocks: MutableState<List<ContentBlock>?>,
    loaded: Any?, completion: Any?, kind: Int,
) : SearchContentTask() {
    override suspend fun invoke(scope: CoroutineScope) {
        if (done.value) return
        val page = controller?.currentPage() ?: return
        val index = (blocks.value ?: return).indexOfFirst { it.pageNumber - 1 >= page }
        if (index > 0) list.scrollToItem(index)
        done.value = true
    }
}

class SelectionLinkTask(vararg parts: Any?) : SearchContentTask(*parts)

/** Whether the player is reading aloud. */
fun ReadAloudPlayer.playbackState(): PlaybackState = mode()

/**
 * Loads [reader]'s reading mode for document [key] ([loadReadingMode]): the blocks into [blocks], the
 * quote anchors by block id into [layouts], why it failed into [error]; the selection and the link
 * target are dropped first. The sidebar then lists the reading AST's outline, an entry leading
 * through [linkUrl] to its heading (or else the first block of its page).
 */
@Suppress("UNCHECKED_CAST")
class BlockLoadTask(
    private val selection: MutableState<*>, private val linkTarget: MutableState<*>, private val reader: PdfPageCache,
    private val controller: AnnotationController?, private val key: String, private val blocks: MutableState<List<ContentBlock>?>,
    private val linkUrl: MutableState<String?>, private val layouts: MutableState<Map<*, *>>, private val summary: MutableState<*>,
    private val loaded: MutableState<*>, private val error: MutableState<*>, completion: Any?,
) : SearchContentTask() {
    override suspend fun invoke(scope: CoroutineScope) {
        fun box(state: Any? = StateFactory.newState(null)) = state as MutableStateBox<Any?>
        val anchors = box()
        val ast = box()
        box(selection).setValue(null)
        loadReadingMode(anchors, box(linkTarget), reader, controller, key, box(blocks), box(), ast, box(summary), box(loaded), box(error))
        layouts.value = anchors.value as Map<*, *>? ?: emptyMap<Any?, Any?>()
        val list = blocks.value ?: return
        val sidebar = controller?.sidebar?.items ?: return
        sidebar.clear()
        sidebar.addAll(outlineEntries((ast.value as JSONObject?)?.optJSONArray("outline"), 0).map { entry ->
            SidebarEntry(entry.title, object : nv1 {
                override fun invoke(): Any? {
                    linkUrl.value = HeadingLinkResolver(list).resolve(entry.pageIndex + 1, entry.title)?.documentId
                    return Unit
                }
            })
        })
    }
}

/** Scrolls [list] to the block whose id [linkUrl] holds, then clears it. */
class LinkScrollTask(
    controller: AnnotationController?, key: String, private val list: LazyListState, private val linkUrl: MutableState<String?>,
    private val blocks: MutableState<List<ContentBlock>?>, loaded: Any?, preview: Any?, completion: Any?,
) : SearchContentTask() {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = linkUrl.value ?: return
        scrollToTextMatch(list, blocks.value ?: return, id, 0)
        linkUrl.value = null
    }
}

/** Puts into [links] the text links of the internal links on [blocks]' pages ([collectHighlightRects]), by block id. */
class LinkBuildTask(
    private val blocks: MutableState<List<ContentBlock>?>, private val text: MutableState<String?>, loaded: Any?,
    private val reader: PdfPageCache, private val layouts: MutableState<Map<*, *>>, private val links: MutableState<Map<*, *>>,
    completion: Any?,
) : SearchContentTask() {
    override suspend fun invoke(scope: CoroutineScope) {
        links.value = collectHighlightRects(reader, blocks.value ?: return, layouts.value, text.value ?: "") as Map<*, *>
    }
}

/**
 * Kind 27 scrolls the list to the current match; kind 28, while reading aloud plays, keeps the
 * sentence being read in view ([scrollToMatch]); the others have nothing to follow here.
 */
class ListScrollTask(vararg parts: Any?) : SearchContentTask(*parts) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (parts.last()) {
            27 -> ((parts[0] as List<*>).getOrNull((parts[1] as ng4).g()) as Int?)?.let { (parts[2] as LazyListState).scrollToItem(it) }
            28 -> {
                val player = parts[0] as ReadAloudPlayer
                if (player.mode() != PlaybackState.PLAYING) return
                val blocks = parts[2] as State<List<ContentBlock>?>
                snapshotFlow { player.currentEntry() }.collect { sentence ->
                    val list = blocks.value ?: return@collect
                    val block = list.getOrNull(sentence?.paragraph ?: return@collect) ?: return@collect
                    scrollToMatch(parts[1] as LazyListState, list, TextCursor(block.id, block.text.orEmpty().indexOf(sentence.spoken).coerceAtLeast(0)))
                }
            }
        }
    }
}

/**
 * The sentences that read aloud reads: those of the blocks [blocks] holds now, each numbered by its
 * place and by the index of its block; made again when the blocks change.
 */
class ReadAloudQueue(private val context: Context, private val blocks: State<List<ContentBlock>?>) : AbstractList<ReadAloudSentence>() {
    private var source: List<ContentBlock>? = null
    private var sentences: List<ReadAloudSentence> = emptyList()

    private fun current(): List<ReadAloudSentence> {
        val now = blocks.value
        if (now !== source) {
            source = now
            val locale = context.resources.configuration.locales[0]
            val made = ArrayList<ReadAloudSentence>()
            now.orEmpty().forEachIndexed { index, block ->
                val text = block.text ?: return@forEachIndexed
                val breaks = BreakIterator.getSentenceInstance(locale).apply { setText(text) }
                var start = breaks.first()
                var end = breaks.next()
                while (end != BreakIterator.DONE) {
                    text.substring(start, end).trim().takeIf { it.isNotEmpty() }?.let {
                        made += ReadAloudSentence(made.size, it, emptyList<Any>(), index, locale.toLanguageTag())
                    }
                    start = end
                    end = breaks.next()
                }
            }
            sentences = made
        }
        return sentences
    }

    override val size get() = current().size
    override fun get(index: Int) = current()[index]
}
