package unnamed

import android.graphics.Rect
import android.graphics.RectF
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.launch

/** Fill of the boxes of the search hit shown on the page (ARGB). */
private const val SEARCH_HIT_COLOR = 0x66FF9800

/** Where the search panel's query occurs in the PDF: page [pageIndex] (0-based), characters [range]. */
class SearchHit(@JvmField val pageIndex: Int, @JvmField val range: IntRange)

/**
 * The reader's search panel for [controller], laid at [modifier]: the query (each change searches
 * again, see [runSearch]; the keyboard's search key goes to the page it names, SwitchTask 0), the
 * number of hits or which of them is shown, the previous and next hit, and close, which drops the
 * query.
 */
@Composable
fun ReaderSearchPanel(controller: AnnotationController, modifier: Modifier) {
    val hits = controller.searchHits
    val index = controller.searchHitIndex.intValue
    val focus = remember { FocusRequester() }
    LaunchedEffect(focus) { focus.requestFocus() }
    Surface(modifier, shape = MaterialTheme.shapes.medium, tonalElevation = 3.dp, shadowElevation = 2.dp) {
        Column {
            Row(Modifier.padding(start = 4.dp), verticalAlignment = Alignment.CenterVertically) {
                TextField(
                    value = controller.searchPanel.query.value ?: "",
                    onValueChange = { controller.setSearchQuery(it) },
                    modifier = Modifier.weight(1f).focusRequester(focus),
                    placeholder = { Text(stringResource(R.string.reader_search_hint)) },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = {
                        SwitchTask(PageFinder(controller), controller.searchPanel.query.value ?: "", object : nv1 { override fun invoke(): Any? = Unit }, 0).invoke()
                    }),
                )
                Text(
                    if (index in hits.indices) {
                        stringResource(R.string.reader_search_position, index + 1, hits.size)
                    } else {
                        stringResource(R.string.reader_search_results, hits.size)
                    },
                    Modifier.padding(horizontal = 8.dp),
                    style = MaterialTheme.typography.labelMedium,
                )
                IconButton(onClick = { chooseHit(controller, if (index > 0) index - 1 else hits.size - 1) }, enabled = hits.isNotEmpty()) {
                    Icon(Icons.Filled.KeyboardArrowUp, stringResource(R.string.reader_search_previous))
                }
                IconButton(onClick = { chooseHit(controller, (index + 1) % hits.size) }, enabled = hits.isNotEmpty()) {
                    Icon(Icons.Filled.KeyboardArrowDown, stringResource(R.string.reader_search_next))
                }
                IconButton(onClick = {
                    controller.searchPanel.setOpen(false)
                    controller.setSearchQuery(null)
                }) {
                    Icon(Icons.Filled.Close, stringResource(R.string.common_close))
                }
            }
            if (controller.searchRunning.value) {
                LinearProgressIndicator(Modifier.fillMaxWidth())
            }
        }
    }
}

/**
 * Makes hit [index] of [controller]'s search the one shown: the reader moves to its page, whose
 * page view then shows its boxes ([showSearchHit]) and [RectUpdateCoroutine] scrolls the first into
 * view; on the page already shown they are shown now.
 */
private fun chooseHit(controller: AnnotationController, index: Int) {
    controller.searchHitIndex.intValue = index
    val page = controller.searchHits[index].pageIndex
    // On another page the hit's box, once laid out, is scrolled into view while the panel is open.
    controller.searchHitRect.value = null
    @Suppress("UNCHECKED_CAST")
    controller.scope.launch(AndroidUiDispatcher.Main, CoroutineStart.UNDISPATCHED) {
        RectUpdateCoroutine(true, controller, page, controller.searchHitRect as MutableStateBox<CharPosition?>, controller)
    }
    if (controller.currentPage == page) {
        controller.scope.launch { controller.showSearchHit() }
    } else {
        controller.scrollToPage(page)
    }
}

/**
 * Searches [controller]'s PDF for [query] with [RetryingRequestCoroutine.collectMatches], from the
 * page shown on and around to it, and keeps the hits on the controller in page order as they are
 * found; the hit that search picks first is shown ([chooseHit]). A null or empty query only drops
 * the hits and their boxes.
 */
suspend fun runSearch(controller: AnnotationController, query: String?) {
    controller.searchHits.clear()
    controller.searchHitIndex.intValue = -1
    controller.pageView?.setSearchHits(emptyList<Rect>(), emptyMap<Any, Any>(), SEARCH_HIT_COLOR)
    controller.showInkSearchHits(query)
    val cache = controller.pdfCache
    // A newer query ends the progress of the search that it cancelled, an empty one too.
    controller.searchRunning.value = !query.isNullOrEmpty() && cache != null
    if (query.isNullOrEmpty() || cache == null) return
    // A search that a newer query cancelled runs its pages out (collectMatches catches each page's
    // failure) and must then leave the newer one's hits and progress alone.
    val job = currentCoroutineContext()[Job]
    lateinit var search: PageMatchSearch
    search = PageMatchSearch(controller.currentPage, controller.pageCount.intValue, {
        if (job?.isActive != false) {
            // Hits found later may sort before the one shown, which keeps being shown.
            val shown = controller.searchHits.getOrNull(controller.searchHitIndex.intValue)
            controller.searchHits.clear()
            controller.searchHits.addAll(search.matches())
            if (shown == null) chooseHit(controller, search.selectedMatch.get()) else controller.searchHitIndex.intValue = controller.searchHits.indexOf(shown)
        }
    }, {})
    try {
        RetryingRequestCoroutine().collectMatches(search, cache, query)
    } finally {
        if (job?.isActive != false) controller.searchRunning.value = false
    }
}

/**
 * Shows the chosen search hit of the controller on its page view: the boxes of the hit's
 * characters, mapped from the page to the view as [viewport] places the page; none while no hit is
 * chosen or its page is not laid out.
 */
suspend fun AnnotationController.showSearchHit(viewport: Viewport? = pageView?.viewport) {
    val view = pageView ?: return
    val cache = pdfCache ?: return
    val hit = searchHits.getOrNull(searchHitIndex.intValue)
    val target = if (hit == null || viewport == null) null else pageTarget(view, hit.pageIndex, viewport)
    val boxes = if (hit == null || target == null) emptyList<Any?>() else cache.findTextRects(hit.pageIndex, hit.range)
    val rects = boxes.mapNotNull { cache.mapPageRect(target!!, it as RectF) }
    // The first box placed as if unscrolled, so that scrolling leaves it as it is.
    val unscrolled = if (target == null) null else pageTarget(view, hit!!.pageIndex, viewport!!.copy(offsetX = 0f, offsetY = 0f))
    val first = unscrolled?.let { params -> boxes.firstOrNull()?.let { cache.mapPageRect(params, it as RectF) } }
    searchHitRect.value = first?.let { CharPosition(it.left.toFloat(), it.top.toFloat(), it.right.toFloat(), it.bottom.toFloat()) }
    view.setSearchHits(rects, emptyMap<Any, Any>(), SEARCH_HIT_COLOR)
}
