package unnamed

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The values and callbacks of the reading screen (ReadingScreen).

/** Text selected in a reading item: [start] until [end] of [page]'s text, whose quote anchor is [anchor]. */
class ReadingSelection(@JvmField val page: ContentBlock, @JvmField val start: Int, @JvmField val end: Int, @JvmField val anchor: QuoteAnchor?) {
    /** The block selected in ([page]). */
    @JvmField val block = page

    val text: String
        get() {
            val all = page.text ?: page.caption ?: ""
            val from = start.coerceIn(0, all.length)
            return all.substring(from, end.coerceIn(from, all.length))
        }
}

/** A reading item marked by the reader, by its key; the marks list shows its [label], or its [page] (1-based) without one. */
class PageMark(@JvmField val pageKey: String, @JvmField val page: Int, @JvmField val label: String)

/** A note shown above the reading list. */
class ReadingNote(@JvmField val text: String)

/** An annotation opened in the details sheet: its [id], quoted [text] and [note]. */
class AnnotationDetails(@JvmField val id: String, @JvmField val text: String, @JvmField val note: String?)

/** The bottom bar's menu: the primary (sidebar) action and whether it is enabled, and the sidebar and search actions. */
class MenuActions {
    @JvmField var primaryEnabled = false
    @JvmField var onPrimary: nv1? = null
    @JvmField var onSidebar: nv1? = null
    @JvmField var onSearch: nv1? = null
}

/** The focus of the search bar's field, which Ctrl+F puts there (SearchFocusTask). */
class TocRow {
    val requester = FocusRequester()
}

/** A message shown in the reading footer. */
class FooterInfo(@JvmField val message: String)

/** Where the reading screen's controls stand in the root, by key, for hints drawn over them. */
class LayoutRegistry {
    val bounds = mutableStateMapOf<String, Rect>()

    fun register(key: String, coordinates: LayoutCoordinates) {
        if (coordinates.isAttached) bounds[key] = coordinates.boundsInRoot()
    }
}

/** The state of a panel of the reader, shown in the reading footer. */
enum class PanelState {
    IDLE, LOADING, READY, FAILED;

    companion object {
        @JvmField val ENTRIES: List<PanelState> = entries
    }
}

/** The reading sidebar: the entries it lists. */
class SidebarState {
    @JvmField val items = SnapshotStateList<SidebarEntry>()
}

/** An entry of the reading sidebar: its [title], and what a tap on it does ([open]). */
class SidebarEntry(@JvmField val title: String, @JvmField val open: nv1)

/** Where the selection toolbar stands. */
enum class SelectionPlacement { TOP, BOTTOM }

/** The reading screen's footer style: its [colors] and [typography]. */
class ReaderStyle(@JvmField val colors: Colors, @JvmField val typography: Typography) {
    class Colors(private val footer: Long) {
        fun footerColor(): Long = footer
    }

    class Typography(@JvmField val footerText: androidx.compose.ui.text.TextStyle)
}

/** The laid-out root of the reading list: [content] holds its coordinates (no2) once placed. */
class ReadingPageState {
    @JvmField val content: po3<Any?> = StateFactory.newState(null) as po3<Any?>
}

@Suppress("UNCHECKED_CAST")
private fun po3<*>.put(value: Any?) {
    (this as po3<Any?>).value = value
}

/**
 * A reading screen callback on one state. Kinds 2, 6 and 17 read it; 3, 4, 5, 7 and 8 show what it
 * flags; 10 and 11 clear it; 12 to 16 hide what it flags; 9 flips it.
 */
class ReadingAction(private val state: po3<*>, private val kind: Int) : nv1 {
    override fun invoke(): Any? {
        when (kind) {
            2, 6, 17 -> return state.value
            3, 4, 5, 7, 8 -> state.put(true)
            10, 11 -> state.put(null)
            12, 13, 14, 15, 16 -> state.put(false)
            9 -> state.put(state.value != true)
            else -> throw IllegalStateException("No reading action of kind $kind")
        }
        return Unit
    }
}

/** Sets the state to the value given (kinds 4, 5 and 6). */
class StateCallback(private val state: po3<*>, @Suppress("unused") private val kind: Int) : pv1 {
    override fun invoke(value: Any?): Any? {
        state.put(value)
        return Unit
    }
}

/** Kind 8 closes the search bar (first) and clears its query (second); kind 9 flips the controls (first) and drops the selected text (second). */
class TwoStateAction(private val kind: Int, private val first: po3<*>, private val second: po3<*>) : nv1 {
    override fun invoke(): Any? {
        if (kind == 8) {
            first.put(false)
            second.put("")
        } else {
            first.put(first.value != true)
            second.put(null)
        }
        return Unit
    }
}

/** The value of a float state. */
class FloatStateAction(@Suppress("unused") private val kind: Int, private val state: mg4) : nv1 {
    override fun invoke(): Any? = state.g()
}

/** A fixed flag (whether the theme is dark). */
class FlagAction(@Suppress("unused") private val kind: Int, private val flag: Boolean) : nv1 {
    override fun invoke(): Any? = flag
}

/**
 * An action on three captured values. 18 annotates the selection [b] with [a] (and its layout
 * from the layouts [c]); 19 opens the search bar [a], or closes it clearing the query [c] and the
 * match count [b]; 20 marks or unmarks the reading item that the list [a] shows first on box [b];
 * 21 drops the selection of document [b] and the screen's selection [c].
 */
class CapturingAction(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : nv1 {
    override fun invoke(): Any? {
        when (kind) {
            18 -> {
                val selection = b as ReadingSelection
                (a as dw1).invoke(selection, ((c as po3<*>).value as Map<*, *>?)?.get(selection.page.sourceId))
            }
            19 -> {
                val shown = a as po3<*>
                if (shown.value == true) {
                    shown.put(false)
                    (c as po3<*>).put("")
                    (b as IntArray).fill(0)
                } else {
                    shown.put(true)
                }
            }
            20 -> {
                val page = ReadingStates.getPages(c as po3<*>)?.getOrNull((a as tt2).g()) as ContentBlock? ?: return Unit
                (b as AnnotationController).toggleBookmarkNote(page.id, page.pageNumber, page.label ?: page.caption ?: "")
            }
            21 -> {
                (b as SelectionState2?)?.clearSelection()
                (c as po3<*>).put(null)
            }
            else -> throw IllegalStateException("No capturing action of kind $kind")
        }
        return Unit
    }
}

/**
 * Kind 14 scrolls the list [c] (in scope [b]) to the item given, within the pages [a]; kind 16
 * draws the content (the selection is drawn by its block).
 */
class CapturingCallback(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : pv1 {
    constructor(kind: Int, a: Any?, b: Any?, c: Any?) : this(a, b, c, kind)

    override fun invoke(value: Any?): Any? {
        if (kind == 14) {
            val last = (ReadingStates.getPages(a as po3<*>)?.size ?: 0) - 1
            scrollTo(b as CoroutineScope, c as tt2, (value as Int).coerceAtMost(last))
        } else {
            (value as ContentDrawingScope).scope.drawContent()
        }
        return Unit
    }
}

/** Scrolls the list to item [index] (none when negative). */
internal fun scrollTo(scope: CoroutineScope, list: tt2, index: Int) {
    val state = list.state ?: return
    if (index >= 0) scope.launch { state.scrollToItem(index) }
}

/** Keeps the matcher's coordinates: those of the reading list once placed. */
class MatcherCallback(@Suppress("unused") private val kind: Int, private val matcher: SearchMatcher) : pv1 {
    override fun invoke(value: Any?): Any? {
        matcher.coordinates = yq3(value as LayoutCoordinates)
        return Unit
    }
}

/** A tap on the reading list: drops the selection ([clear]) unless the list is loading. */
class GestureCallback(
    @Suppress("unused") private val matcher: SearchMatcher,
    private val clear: nv1,
    @Suppress("unused") private val shape: TextShape,
    private val loading: nv1,
    @Suppress("unused") private val kind: Int,
) : pv1 {
    override fun invoke(value: Any?): Any? {
        if (loading.invoke() != true) clear.invoke()
        return Unit
    }
}

/** 28 sets the search query [a] and goes back to the first match [b]; 29 goes to match i of the matches [a]. */
class PairCallback(private val a: Any?, private val b: ng4, private val kind: Int) : pv1 {
    override fun invoke(value: Any?): Any? {
        if (kind == 28) {
            (a as po3<*>).put(value)
            b.h(0)
        } else {
            b.h((value as Int).coerceIn(0, ((a as List<*>).size - 1).coerceAtLeast(0)))
        }
        return Unit
    }
}

/** Toggles the bookmark of the annotation in the details sheet. */
class PairAction(private val toggle: pv1, private val details: AnnotationDetails, @Suppress("unused") private val kind: Int) : nv1 {
    override fun invoke(): Any? = toggle.invoke(details)
}

/** Applies the reading style sheet: hides it. */
class QuadAction(
    @Suppress("unused") private val style: ReaderStyle?,
    @Suppress("unused") private val pdfPath: String?,
    private val shown: po3<*>,
    @Suppress("unused") private val pages: po3<*>,
    @Suppress("unused") private val kind: Int,
) : nv1 {
    override fun invoke(): Any? {
        shown.put(false)
        return Unit
    }
}

/** Opens a mark of the marks dialog: hides the dialog and scrolls to the item marked. */
class QuadCallback(private val shown: po3<*>, private val pages: po3<*>, private val scope: CoroutineScope, private val list: tt2, @Suppress("unused") private val kind: Int) : pv1 {
    override fun invoke(value: Any?): Any? {
        shown.put(false)
        val key = (value as PageMark).pageKey
        scrollTo(scope, list, ReadingStates.getPages(pages)?.indexOfFirst { (it as ContentBlock).id == key } ?: -1)
        return Unit
    }
}

/** Opens the box's controls. */
class BoxAction(private val box: AnnotationController, @Suppress("unused") private val kind: Int) : nv1 {
    override fun invoke(): Any? {
        box.controlsOpen.value = true
        return Unit
    }
}

/** Removes a mark from the box, and from the marks it keeps, as its toggle does. */
class BoxCallback(private val box: AnnotationController, @Suppress("unused") private val kind: Int) : pv1 {
    override fun invoke(value: Any?): Any? = (value as PageMark).let { box.toggleBookmarkNote(it.pageKey, it.page, it.label) }
}

/** Registers the exit button's place in the registry. */
class RegistryCallback(@Suppress("unused") private val kind: Int, private val registry: LayoutRegistry) : pv1 {
    override fun invoke(value: Any?): Any? {
        registry.register("readingExit", value as LayoutCoordinates)
        return Unit
    }
}

/** Annotates the selection with the style given (the toolbar's choice). */
class SelectionCallback(private val onAnnotate: dw1, private val selection: ReadingSelection, @Suppress("unused") private val kind: Int) : pv1 {
    override fun invoke(value: Any?): Any? = onAnnotate.invoke(selection, value)
}

/** Goes to the page given. */
class PageChangeCallback(@Suppress("unused") private val kind: Int, private val onPageChange: dw1) : pv1 {
    override fun invoke(value: Any?): Any? = onPageChange.invoke(value, true)
}

/** The bottom bar's primary action: opens the sidebar. */
class PrimaryMenuAction(
    @Suppress("unused") private val context: Context,
    @Suppress("unused") private val box: AnnotationController?,
    @Suppress("unused") private val hasSearch: Boolean,
    private val sidebar: po3<*>,
) : nv1 {
    override fun invoke(): Any? {
        sidebar.put(true)
        return Unit
    }
}

/** Starts reading aloud from the item the list shows first, dropping the selection; stops reading when it runs. */
class ReadPageAction(
    private val player: ReadAloudPlayer,
    private val pages: List<*>,
    private val list: tt2,
    @Suppress("unused") private val context: Context,
    private val selection: po3<*>,
    @Suppress("unused") private val kind: Int,
) : nv1 {
    override fun invoke(): Any? {
        selection.put(null)
        if (player.isActive()) {
            player.stop()
        } else {
            val first = list.g().coerceAtMost(pages.size - 1)
            player.entries.firstOrNull { (it as ReadAloudSentence).paragraph >= first }?.let { player.select((it as ReadAloudSentence).index) }
        }
        return Unit
    }
}

/** Scrolls the list to the item given (the second argument is unused). */
class PageScrollCallback(private val scope: CoroutineScope, private val list: tt2, @Suppress("unused") private val kind: Int) : dw1 {
    override fun invoke(value: Any?, unused: Any?): Any? {
        scrollTo(scope, list, value as Int)
        return Unit
    }
}

/**
 * Sends a report of the reading layout: the reading AST of the box's document with its blocks
 * ([ReadingModeExporter.buildReport]; the document's info, or else its key, size and page count),
 * written to export/ in the app's files; the dialog closes, and a failure shows [failedMessage] as
 * the error.
 */
class LayoutIssueAction(
    private val scope: CoroutineScope,
    private val dialog: po3<*>,
    private val error: po3<*>,
    private val pages: po3<*>,
    private val context: Context,
    private val box: AnnotationController,
    private val failedMessage: String,
    @Suppress("unused") private val pdfPath: String?,
    @Suppress("unused") private val kind: Int,
) : nv1 {
    override fun invoke(): Any? {
        dialog.put(false)
        scope.launch {
            val written = runCatching {
                val paper = box.document
                val ast = String(ReadingAstCache.loadAst(box.pdfCache!!, box.documentKey, paper?.sourceFile, paper?.cacheDir, null), Charsets.UTF_8)
                val blocks = ArrayList(ReadingStates.getPages(pages).orEmpty().map {
                    val b = it as ContentBlock
                    ReadingBlock(b.id, b.type, b.pageNumber, b.sourceId, b.text, b.caption, null, b.continuesNext)
                })
                val info = box.documentInfo ?: DocumentInfo(
                    box.documentKey, null, null, null, box.documentFile?.length() ?: 0, false, box.pdfCache!!.getPageCount(), "android",
                )
                withContext(Dispatchers.IO) {
                    ReadingModeExporter.writeReport(context.filesDir, ReadingModeExporter.buildReport(ast, blocks, info, null))
                }
            }
            if (written.isFailure) error.put(failedMessage)
        }
        return Unit
    }
}

/** Shows a progress strip of the progress state's share (0 to 1). */
class ProgressContent(private val progress: vc6<*>, @Suppress("unused") private val zoom: mg4, @Suppress("unused") private val kind: Int) : ew1 {
    override fun b(first: Any?, second: Any?, third: Any?): Any? {
        (second as cx1).emit {
            androidx.compose.material3.LinearProgressIndicator(
                { (progress.value as Float?) ?: 0f },
                androidx.compose.ui.Modifier.fillMaxWidth(),
            )
        }
        return Unit
    }
}
