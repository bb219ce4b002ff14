package unnamed

import android.view.KeyEvent
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.launch

/**
 * What the reading screen's keyboard commands ([KeyEventHandler]) act on: the search bar
 * ([flagState], [queryState], its focus [highlightFlag], the match count [progress] and cursor),
 * the blocks ([resultsState]) and their quote anchors ([linkMap]), the selected passage
 * ([selectedRange]), the text scale, read aloud ([undo]), the list ([textBuffer]) and the
 * annotation callback ([handler]).
 */
class EditorState(
    @JvmField val flagState: po3<Boolean>, @JvmField val progress: IntArray, @JvmField val queryState: po3<String>,
    @JvmField val highlightFlag: po3<Boolean>, @JvmField val resultsState: po3<List<ContentBlock>?>,
    private val matchCursor: ng4, @Suppress("unused") zoomHandler: Any?, private val zoom: mg4,
    @JvmField val controller: AnnotationController?, @JvmField val selectedRange: po3<ReadingSelection?>,
    @JvmField val linkMap: po3<Map<*, *>>, @JvmField val handler: dw1?, @JvmField val undo: ReadAloudPlayer,
    private val list: LazyListState, @JvmField val scope: CoroutineScope2, private val density: Float,
    @Suppress("unused") pages: PdfPageCache, @JvmField val selection: SelectionState2?,
) {
    @JvmField val textBuffer = tt2(list)

    /** Scrolls to the first block of the page [step] pages from the first shown one; false when there is none. */
    fun turnPage(step: Int): Boolean {
        val blocks = resultsState.value ?: return false
        val page = (blocks.getOrNull(list.firstVisibleItemIndex) ?: return false).pageNumber + step
        val index = blocks.indexOfFirst { it.pageNumber == page }
        if (index >= 0) scrollTo(scope, textBuffer, index)
        return index >= 0
    }

    /** Makes the text [delta] larger (within 0.7..2.2), or puts it back to its usual size ([reset]). */
    fun setZoom(delta: Float, reset: Boolean) {
        val scale = if (reset) 1F else (AppSettings.readingTextScale.floatValue + delta).coerceIn(0.7F, 2.2F)
        zoom.h(scale)
        AppSettings.readingTextScale.floatValue = scale
        AppSettings.prefs?.edit()?.putFloat("readingTextScale", scale)?.apply()
    }

    /** Scrolls by [share] of the list's height (in [density]-independent steps); false before the blocks load. */
    fun scrollBy(share: Float): Boolean {
        if (resultsState.value == null) return false
        val height = list.layoutInfo.viewportEndOffset - list.layoutInfo.viewportStartOffset
        scope.launch { list.animateScrollBy(share * if (height > 0) height.toFloat() else 600 * density) }
        return true
    }

    /** Moves the search's match cursor [step] matches on, round the matches; false while nothing matches. */
    fun jumpPage(step: Int): Boolean {
        val count = progress[0]
        if (!flagState.value || count == 0) return false
        matchCursor.h(((matchCursor.g() + step) % count + count) % count)
        return true
    }

    /** Marks the selected passage in [style] ("highlight", "underline") through [handler]; false without one. */
    fun toggleMarkup(style: String): Boolean {
        val chosen = selectedRange.value ?: return false
        (handler ?: return false).invoke(chosen, style)
        selectedRange.value = null
        return true
    }
}

/** The keyboard command a key press of the reading screen stands for, or null for none. */
fun keyCommand(event: KeyEvent): KeyEvent2? {
    if (event.action != KeyEvent.ACTION_DOWN) return null
    val ctrl = event.isCtrlPressed
    val shift = event.isShiftPressed
    return when (event.keyCode) {
        KeyEvent.KEYCODE_F -> if (ctrl) KeyEvent2.TOGGLE_SEARCH else null
        KeyEvent.KEYCODE_DPAD_RIGHT -> if (event.isAltPressed) KeyEvent2.JUMP_FORWARD else KeyEvent2.NEXT_PAGE
        KeyEvent.KEYCODE_DPAD_LEFT -> if (event.isAltPressed) KeyEvent2.JUMP_BACK else KeyEvent2.PREVIOUS_PAGE
        KeyEvent.KEYCODE_EQUALS, KeyEvent.KEYCODE_PLUS -> if (ctrl) KeyEvent2.ZOOM_IN else null
        KeyEvent.KEYCODE_MINUS -> if (ctrl) KeyEvent2.ZOOM_OUT else null
        KeyEvent.KEYCODE_0 -> if (ctrl) KeyEvent2.ZOOM_RESET else null
        KeyEvent.KEYCODE_C -> if (ctrl) if (shift) KeyEvent2.COPY_CITATION_WITH_PAGE else KeyEvent2.COPY_CITATION else null
        KeyEvent.KEYCODE_L -> if (ctrl) KeyEvent2.FIND_SIMILAR else null
        KeyEvent.KEYCODE_P -> if (ctrl) KeyEvent2.SHOW_SELECTION_IN_PDF else null
        KeyEvent.KEYCODE_R -> if (ctrl) KeyEvent2.TOGGLE_READ_ALOUD else null
        KeyEvent.KEYCODE_T -> if (ctrl) KeyEvent2.TOGGLE_TOOLBAR else null
        KeyEvent.KEYCODE_PAGE_UP -> KeyEvent2.SCROLL_UP
        KeyEvent.KEYCODE_PAGE_DOWN, KeyEvent.KEYCODE_SPACE -> if (shift) KeyEvent2.SCROLL_UP else KeyEvent2.SCROLL_DOWN
        KeyEvent.KEYCODE_MOVE_HOME -> KeyEvent2.SCROLL_TO_TOP
        KeyEvent.KEYCODE_MOVE_END -> KeyEvent2.SCROLL_TO_END
        KeyEvent.KEYCODE_H -> if (ctrl) KeyEvent2.TOGGLE_HIGHLIGHT else null
        KeyEvent.KEYCODE_U -> if (ctrl) KeyEvent2.TOGGLE_UNDERLINE else null
        KeyEvent.KEYCODE_A -> if (ctrl && shift) KeyEvent2.CLEAR_SELECTION else null
        KeyEvent.KEYCODE_D -> if (ctrl) KeyEvent2.TOGGLE_BOOKMARK else null
        KeyEvent.KEYCODE_ESCAPE -> if (shift) KeyEvent2.DISMISS_SELECTION else KeyEvent2.BACK
        else -> null
    }
}

/** Carries out the command of key press [event] through [handler]; true when it was handled. */
fun KeyEventHandler.onKey(event: KeyEvent): Boolean =
    keyCommand(event)?.let { onKeyEvent(it, KeyEventFlags(event.metaState)) } ?: false

/** A block read aloud from the keyboard: its [id], [text], [label] and the key of its source. */
class NodeCopy(@JvmField val id: String, @JvmField val text: String?, @JvmField val label: String?, @JvmField val sourceId: String)

/** Asks for passages like the [block]'s quoted by [anchor] (kind 1: the whole block); its result is the passage. */
class ActionRequest(private val anchor: QuoteAnchor?, private val block: ContentBlock, @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("unused") private val kind: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Any? {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope): Any? =
        SelectionRange(PageBlockContent(block.id, block.pageNumber, anchor?.text ?: block.text ?: ""), 0, (anchor?.text ?: block.text ?: "").length)
}

/** Citations made from the reading view. */
object MutationFactory {
    /**
     * A citation of the selected passage: its text, its block's anchor as the source; null when
     * blank. Its copies write the paper's key (AnnotationController.copyCitation).
     */
    @JvmStatic
    fun buildCitation(range: ReadingSelection, anchor: QuoteAnchor?, @Suppress("UNUSED_PARAMETER") pages: CiteSource?): CitationEntry? =
        range.text.trim().ifEmpty { null }?.let { CitationEntry(it, anchor?.blockId) }
}
