package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ExitToApp
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R
import kotlinx.coroutines.launch

// The parts of the reading screen (ReadingScreen): its states' reads, its modifiers and the
// composables it draws. The composables take the app's composer wrapper; each runs its body as a
// composable lambda under the real composer.

/** Runs [body] under the real composer of this wrapper. */
@Suppress("UNCHECKED_CAST")
internal fun cx1.emit(body: @Composable () -> Unit) {
    (body as (Composer, Int) -> Unit).invoke(composer, 1)
}

private fun xk3?.real(): Modifier = if (this == null) Modifier else UiModifier.unwrap(this as Modifier)

/** Reads of the reading screen's states. */
object ReadingStates {
    @JvmStatic fun isControlsShown(state: po3<*>): Boolean = state.value == true
    @JvmStatic fun isMenuShown(state: po3<*>): Boolean = state.value == true
    @JvmStatic fun getPages(state: po3<*>): List<*>? = state.value as List<*>?
    @JvmStatic fun getSelection(state: po3<*>): ReadingSelection? = state.value as ReadingSelection?
    @JvmStatic fun getLayouts(state: po3<*>): Map<*, *> = state.value as Map<*, *>? ?: emptyMap<Any?, Any?>()
}

/** Reading mode's switches: the bottom bar's primary (sidebar) action and immersive reading. */
object ReadingPrefs {
    @JvmField val menuActionEnabled = mutableStateOf(true)
    @JvmField val immersiveMode = mutableStateOf(false)
}

/** Whether an online action can run: the reason it cannot (no network), or null. */
object ActionAvailability {
    @JvmStatic
    fun stateOf(context: Context): Boolean {
        val manager = context.getSystemService(ConnectivityManager::class.java) ?: return false
        return manager.getNetworkCapabilities(manager.activeNetwork)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    @JvmStatic
    fun blockingReason(online: Boolean): String? = if (online) null else "offline"
}

/** Where the selection toolbar goes: at the top when the selection reaches the screen's lower third, else [fallback]. */
object SelectionPlacements {
    @JvmStatic
    fun choose(top: Float?, bottom: Float?, height: Float, fallback: SelectionPlacement): SelectionPlacement =
        if (top == null || bottom == null) fallback else if (bottom > height * 2 / 3) SelectionPlacement.TOP else SelectionPlacement.BOTTOM
}

/** The window's states. */
object WindowStates {
    @OptIn(ExperimentalLayoutApi::class)
    @JvmStatic
    fun imeVisible(composer: cx1): State<Boolean> {
        var state: State<Boolean>? = null
        composer.emit { state = rememberUpdatedState(WindowInsets.isImeVisible) }
        return state!!
    }
}

/** A tap on the reading list runs [onTap] with the tap's position. */
object SelectionModifiers {
    @JvmStatic
    fun selectable(modifier: xk3, matcher: SearchMatcher, shape: TextShape, onTap: pv1): UiModifier =
        UiModifier.wrap(modifier.real().pointerInput(matcher, shape) { detectTapGestures { onTap.invoke(it) } })

    /**
     * A block of the reading-mode renderer (PageBlockKt) as a part of [selection], with its
     * highlights and geometry providers; the selection is kept by the list, so the modifier is
     * the block's own.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun selectable(modifier: xk3, selection: SelectionState2?, block: ContentBlock, highlights: nv1?, bounds: nv1, composer: cx1, changed: Int, defaults: Int): xk3 =
        modifier
}

/** Registers where a control stands under [key]. */
object RegistryModifiers {
    @JvmStatic
    fun register(modifier: xk3, registry: LayoutRegistry, key: String): UiModifier =
        UiModifier.wrap(modifier.real().onGloballyPositioned { registry.register(key, it) })
}

private val NO_MARKUP = mutableStateOf({ emptyList<MarkupAnnotation>() })

/** The types that PageBlockKt.drawBlock draws otherwise than as a paragraph. */
private val NOT_PARAGRAPH = setOf("figure", "table", "reference", "equation", "heading", "pageImage")

/**
 * While [box]'s pen is armed, a stroke on paragraph [block]'s text goes to [ink] ([strokeSyncCoroutine])
 * in the text's own coordinates, and shows over the text while it is drawn; its place is kept in
 * [shape] beside its layout.
 */
private fun inkInput(ink: StrokeViewModel?, box: AnnotationController?, block: ContentBlock, shape: TextShape, zoom: Float): Modifier =
    if (ink == null || box?.isRtl() != true || block.type in NOT_PARAGRAPH) Modifier
    else Modifier.onGloballyPositioned { shape.entries.getOrPut(block.id, ::SearchEntry).anchor = yq3(it) }.drawWithContent {
        drawContent()
        ink.strokePreview.value?.takeIf { it.pageId == block.id }?.let { drawPoints(it.offsets, PointMode.Polygon, Color(it.strokeColor), it.strokeWidth, StrokeCap.Round) }
    }.pointerInput(ink, block, zoom) {
        awaitEachGesture {
            strokeSyncCoroutine(ink, {
                shape.layoutFor(block.id)?.result?.let {
                    TextTransform(null, size.width.toFloat(), size.height.toFloat(), it.layoutInput.style.fontSize.toPx(), it.getLineBottom(0) - it.getLineTop(0), 1f)
                }
            }, zoom, PageContainer(block.id, box.documentKey), size.width.toFloat(), NO_MARKUP)
        }
    }

/** The reading list. */
object ReadingPager {
    /** The list's modifier: it keeps the list's coordinates in [pageState] once placed. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun gestures(
        modifier: xk3, pageState: ReadingPageState, box: AnnotationController?, cache: PdfPageCache?, list: tt2,
        scope: yv0, pages: nv1, layouts: nv1, zoom: nv1, onPageChange: dw1, composer: cx1,
    ): xk3 = UiModifier.wrap(modifier.real().onGloballyPositioned { pageState.content.value = yq3(it) })

    /**
     * The reading items ([pages], each a block), scaled by [zoom], the [note] above them. The
     * search matches ([matches], at [matchIndex] the current one) are marked; a long press on a
     * word selects it ([onSelect], a [ReadingSelection]), and the item holding [selection] shows it.
     * [toc] gives each item's links (TextLink) by its key; a tap on one scrolls to where it leads.
     * The [document]'s highlights are marked on their items; a tap on one opens its details ([onDetails]).
     * While [box]'s pen is armed, strokes on a paragraph go to [LocalReadingInk], which learns the blocks.
     * [open] is an equation's "Copy as LaTeX" menu action; a tap on a figure's image hands it to
     * [onImageClick], which the screen shows in a dialog. While [box]'s toolbar shows, its page
     * follows the block at the list's top ([ListLayoutUtils.RenderItems]).
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun Content(
        pages: List<*>, layouts: Map<*, *>?, ready: Boolean, list: tt2, zoom: Float, shape: TextShape,
        box: AnnotationController?, bookmarks: List<*>?, selection: ReadingSelection?, onSelect: pv1, query: String?,
        matches: List<*>?, matchIndex: Int, onDetails: pv1, toc: Map<*, *>?, onScroll: pv1, toggleControls: nv1,
        onImageClick: pv1, onItemTap: ew1?, onLinkTap: ew1?, onTextSelect: dw1?, onSearch: fw1?, onPageTap: pv1?,
        onZoom: pv1?, onTocSelect: dw1?, open: dw1?, document: SelectionState2?, player: ReadAloudPlayer,
        note: ReadingNote?, selected: String?, navigator: ContextAction?, showControls: Boolean, padding: b74,
        modifier: xk3, onDismiss: pv1?, matcher: SearchMatcher, composer: cx1, changed: Int,
    ) = composer.emit {
        val state = list.state ?: rememberLazyListState()
        val ink = LocalReadingInk.current?.also { it.blocks = pages; it.anchors = layouts.orEmpty(); it.shape = shape }
        val current = (matches?.getOrNull(matchIndex) as Int?)
        val context = LocalContext.current
        val copier = remember { FigureCardCopier() }
        // The first commit's list effects: the reader's page follows the block at the list's top.
        ListLayoutUtils.RenderItems(box, list, pages, layouts.orEmpty(), "", ComposeScope.of(currentComposer), 0)
        // A new list state starts a new list.
        key(state) { LazyColumn(
            modifier.real().fillMaxSize(), state,
            PaddingValues(padding.start.dp, padding.top.dp, padding.end.dp, padding.bottom.dp),
        ) {
            if (note != null) item { Text(note.text, Modifier.padding(bottom = 12.dp), style = MaterialTheme.typography.bodySmall) }
            itemsIndexed(pages) { index, item ->
                val page = item as ContentBlock
                val range = selection?.takeIf { it.page.id == page.id }?.let { it.start until it.end }
                val block = page
                val text = block.text ?: ""
                val chosen = range?.let { SelectionRange(PageBlockContent(block.id, block.pageNumber, text), it.first, it.last + 1) }
                val onLink = object : pv1 {
                    override fun invoke(link: Any?): Any? = onScroll.invoke(pages.indexOfFirst { (it as ContentBlock).id == (link as TextLink).documentId })
                }
                // A figure's or table's menu copies its image (ClipboardExportTask.copyCard).
                val onCopy = box?.pdfCache?.let { cache ->
                    object : pv1 {
                        override fun invoke(isTable: Any?): Any? = box.scope.launch {
                            ClipboardExportTask(context).copyCard(copier, cache, block, true, if (isTable == true) CopyKind.COPY_IMAGE else CopyKind.COPY_FIGURE)
                        }
                    }
                }
                // A tap on a stored highlight opens its details.
                val onHighlight = object : pv1 {
                    override fun invoke(mark: Any?): Any? = (mark as StoredHighlight).let { onDetails.invoke(AnnotationDetails(it.id, it.text.orEmpty(), it.comment)) }
                }
                // A page image's "Page n" leaves reading mode with the reader on that page.
                val onOpenPage = box?.let { reader ->
                    object : pv1 {
                        override fun invoke(page: Any?): Any? {
                            AnnotationController.goToPageIfChanged(reader, page as Int)
                            return reader.exitReadingMode()
                        }
                    }
                }
                val onWord = object : pv1 {
                    override fun invoke(word: Any?): Any? = onSelect.invoke(ReadingSelection(page, (word as hg2).h, word.i + 1, layouts?.get(page.id) as QuoteAnchor?))
                }
                Surface(color = if (index == current) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent) {
                    // The first commit's block renderer draws the item.
                    PageBlockKt.drawBlock(
                        block, AppSettings.readingTextScale.floatValue,
                        UiModifier.wrap(Modifier.fillMaxWidth().then(inkInput(ink?.model, box, block, shape, zoom))), onItemTap, onLinkTap,
                        onTextSelect, onSearch, onImageClick, layouts?.get(page.id) as QuoteAnchor?,
                        ((document?.highlights?.value as Map<*, *>?)?.get(page.id) as List<*>?).orEmpty(), chosen, query.orEmpty(),
                        index == current, onWord, onHighlight, null, (toc?.get(page.id) as List<TextLink>?).orEmpty(), onLink, null, false, null,
                        onCopy, open, document, AppSettings.readingTypeface.value, AppSettings.readingLineSpacing.value, null, null, shape, null,
                        onOpenPage, false, ComposeScope.of(currentComposer), 0,
                    )
                }
            }
        } }
    }
}

@Composable
private fun Action(icon: ImageVector, label: Int, onClick: nv1?) {
    if (onClick != null) IconButton(onClick = { onClick.invoke() }) { Icon(icon, stringResource(label)) }
}

/** The reading screen's bars, toolbars and dialogs. */
object ReadingComponents {
    /**
     * The bottom bar: search, the sidebar (outline), the text settings, mark the first item, the marks, the
     * annotations, reading aloud, a layout report, annotating and exit.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun BottomBar(
        box: AnnotationController?, document: SelectionState2?, zoom: Float, onPage: pv1, onExit: nv1, searchOpen: Boolean,
        onSearch: nv1, onMark: nv1, onMarks: nv1, onReport: nv1?, marked: Boolean, reading: Boolean, onReadAloud: nv1?,
        onAnnotate: nv1?, onPageTurn: nv1?, reflow: Boolean, menuState: MenuActions?, menu: MenuActions, onSidebar: nv1?,
        annotationCount: Int, onAnnotations: nv1, composer: cx1, changed: Int,
    ) = composer.emit {
        Surface(Modifier.fillMaxWidth(), tonalElevation = 3.dp) {
            Row(Modifier.padding(horizontal = 4.dp), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
                Action(Icons.Filled.Search, R.string.reader_search_hint, onSearch)
                Action(Icons.AutoMirrored.Filled.List, R.string.sidebar_tab_outline, menu.onSidebar)
                Action(Icons.Filled.Settings, R.string.reading_settings, menu.onSearch)
                Action(if (marked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, R.string.reader_bookmark_page, onMark)
                Action(Icons.Filled.Star, R.string.reader_show_annotations, onMarks)
                if (annotationCount > 0) Action(Icons.Filled.Create, R.string.sidebar_tab_annotations, onAnnotations)
                Action(Icons.Filled.PlayArrow, R.string.reader_selection_read_aloud, onReadAloud)
                Action(Icons.Filled.Warning, R.string.whatsnew_diagnostics_send_title, onReport)
                Action(Icons.Filled.Edit, R.string.reader_selection_highlight, onAnnotate)
                Action(Icons.AutoMirrored.Filled.ExitToApp, R.string.reader_reading_mode_exit, onExit)
            }
        }
    }

    /** The search bar: the [query] field (with the [row]'s focus), the match position ([matchIndex] of [count]), next, previous and close. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun SearchBar(
        query: String?, onQuery: pv1, count: Int, matchIndex: Int, onMatch: pv1, onClose: nv1, modifier: xk3, row: TocRow?,
        composer: cx1, changed: Int,
    ) = composer.emit {
        Surface(modifier.real().padding(horizontal = 8.dp), shape = MaterialTheme.shapes.medium, tonalElevation = 3.dp) {
            Row(Modifier.padding(4.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(query.orEmpty(), { onQuery.invoke(it) },
                    Modifier.weight(1f).let { field -> row?.let { field.focusRequester(it.requester) } ?: field }, singleLine = true,
                    placeholder = { Text(stringResource(R.string.reader_search_hint)) })
                if (count > 0) {
                    Text(stringResource(R.string.reader_search_position, matchIndex + 1, count), Modifier.padding(horizontal = 4.dp))
                    IconButton({ onMatch.invoke((matchIndex + count - 1) % count) }) { Icon(Icons.Filled.KeyboardArrowUp, stringResource(R.string.reader_search_previous)) }
                    IconButton({ onMatch.invoke((matchIndex + 1) % count) }) { Icon(Icons.Filled.KeyboardArrowDown, stringResource(R.string.reader_search_next)) }
                }
                IconButton({ onClose.invoke() }) { Icon(Icons.Filled.Close, stringResource(R.string.common_close)) }
            }
        }
    }

    /** The selection's toolbar: the selected text, highlight and underline ([onAnnotate] with the style), close. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun SelectionToolbar(
        box: AnnotationController, selection: ReadingSelection, layout: Any?, cache: PdfPageCache?, onClear: nv1,
        modifier: xk3, onAnnotate: pv1?, tablet: Boolean, composer: cx1, changed: Int,
    ) = composer.emit {
        Surface(modifier.real(), shape = MaterialTheme.shapes.medium, tonalElevation = 6.dp) {
            Row(Modifier.padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(selection.text, Modifier.weight(1f, false).padding(end = 8.dp), maxLines = 1, overflow = TextOverflow.Ellipsis)
                if (onAnnotate != null) {
                    TextButton({ onAnnotate.invoke("highlight") }) { Text(stringResource(R.string.reader_selection_highlight)) }
                    TextButton({ onAnnotate.invoke("underline") }) { Text(stringResource(R.string.reader_selection_underline)) }
                }
                IconButton({ onClear.invoke() }) { Icon(Icons.Filled.Close, stringResource(R.string.common_close)) }
            }
        }
    }

    /** An annotation's details: its text and note, its bookmark toggle and close. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun SelectionSheet(box: AnnotationController, details: AnnotationDetails, onToggle: nv1?, onDismiss: nv1, composer: cx1, changed: Int) =
        composer.emit {
            AlertDialog(
                { onDismiss.invoke() },
                { TextButton({ onDismiss.invoke() }) { Text(stringResource(R.string.common_close)) } },
                dismissButton = onToggle?.let { { TextButton({ it.invoke() }) { Text(stringResource(R.string.reader_bookmark_page)) } } },
                text = { Text(listOfNotNull(details.text, details.note).joinToString("\n\n")) },
            )
        }

    /** Asks whether to send a report of the reading layout ([onSend]). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun LayoutIssueDialog(onSend: nv1, onDismiss: nv1, composer: cx1, changed: Int) = composer.emit {
        AlertDialog(
            { onDismiss.invoke() },
            { TextButton({ onSend.invoke() }) { Text(stringResource(R.string.whatsnew_diagnostics_send_title)) } },
            dismissButton = { TextButton({ onDismiss.invoke() }) { Text(stringResource(R.string.common_close)) } },
            text = { Text(stringResource(R.string.whatsnew_diagnostics_send_body)) },
        )
    }

    /** The marks: a tap opens one ([onSelect]), its delete button removes it ([onRemove]). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun MarksDialog(marks: List<*>, onSelect: pv1, onRemove: pv1, onDismiss: nv1, composer: cx1, changed: Int) = composer.emit {
        AlertDialog(
            { onDismiss.invoke() },
            { TextButton({ onDismiss.invoke() }) { Text(stringResource(R.string.common_close)) } },
            title = { Text(stringResource(R.string.reader_show_annotations)) },
            text = {
                Column {
                    marks.forEach { mark ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text((mark as PageMark).label.ifEmpty { stringResource(R.string.reading_page_source, mark.page) }, Modifier.weight(1f).clickable { onSelect.invoke(mark) }.padding(8.dp))
                            IconButton({ onRemove.invoke(mark) }) { Icon(Icons.Filled.Delete, stringResource(R.string.reader_annotation_delete)) }
                        }
                    }
                }
            },
        )
    }
}

@Composable
private fun Sheet(onClose: nv1, content: @Composable ColumnScope.() -> Unit) {
    Surface(Modifier.fillMaxWidth(), tonalElevation = 6.dp, shadowElevation = 6.dp) {
        Column(Modifier.padding(8.dp)) {
            IconButton({ onClose.invoke() }, Modifier.align(Alignment.End)) { Icon(Icons.Filled.Close, stringResource(R.string.common_close)) }
            content()
        }
    }
}

/** The reading screen's sheets. */
object ReadingSheets {
    /** The sidebar's entries. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun SidebarSheet(sidebar: SidebarState?, onClose: nv1, composer: cx1, changed: Int) = composer.emit {
        Sheet(onClose) {
            sidebar?.items?.forEach { entry ->
                Text(entry.title, Modifier.fillMaxWidth().clickable { entry.open.invoke(); onClose.invoke() }.padding(8.dp))
            }
        }
    }

    /** The reading view's settings; [onApply] applies them. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun SearchSheet(onApply: nv1, onClose: nv1, composer: cx1, changed: Int) = composer.emit {
        Sheet(onClose) {
            ReadingSettings()
            TextButton({ onApply.invoke() }, Modifier.align(Alignment.End)) { Text(stringResource(R.string.reading_settings)) }
        }
    }
}

/** The document's annotations. */
object MarkList {
    /** Each annotation by its text; a tap hands it to [onOpen]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun MarkListSheet(marks: List<*>, onOpen: pv1?, onClose: nv1, composer: cx1, changed: Int) = composer.emit {
        Sheet(onClose) { marks.forEach { mark -> Text((mark as? StoredHighlight)?.displayText ?: mark.toString(), Modifier.fillMaxWidth().clickable { onOpen?.invoke(mark) }.padding(8.dp), maxLines = 2) } }
    }
}

/** The button that leaves reading mode. */
object ReadingModeButton {
    /** Exits ([onExit]); a long press opens the box's controls ([openControls]) when given. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun ExitButton(label: String, enabled: Boolean, modifier: xk3, width: Float, height: Float, openControls: nv1?, onExit: nv1, composer: cx1, changed: Int, defaults: Int) =
        composer.emit {
            FilledTonalIconButton({ onExit.invoke() }, modifier.real().size(width.dp, height.dp), enabled) {
                Icon(Icons.AutoMirrored.Filled.ExitToApp, label)
            }
        }
}

/** The scrubber over the reading items. */
object PageScrubber {
    /** A strip at the first shown item of [pages]; dragging along it scrolls there ([onScroll]). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Scrubber(pages: List<*>, list: tt2, zoom: Float, shown: Boolean, bookmarks: List<*>?, highlights: Map<*, *>, onScroll: dw1, modifier: xk3, visible: Boolean, composer: cx1, changed: Int) =
        composer.emit {
            if (visible && shown && pages.size > 1) {
                LinearProgressIndicator(
                    { list.g() / (pages.size - 1f) },
                    modifier.real().fillMaxWidth().padding(horizontal = 24.dp, vertical = 72.dp).pointerInput(pages) {
                        detectHorizontalDragGestures { change, _ -> onScroll.invoke((change.position.x / size.width * (pages.size - 1)).toInt().coerceIn(0, pages.size - 1), false) }
                    },
                )
            }
        }
}

/** The read-aloud banner. */
object UndoBanner {
    /** The sentence being read and a stop button. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Banner(player: ReadAloudPlayer, modifier: xk3, composer: cx1, changed: Int) = composer.emit {
        Surface(modifier.real().padding(horizontal = 16.dp), shape = MaterialTheme.shapes.medium, tonalElevation = 6.dp) {
            Row(Modifier.padding(horizontal = 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(player.currentEntry()?.spoken.orEmpty(), Modifier.weight(1f, false), maxLines = 1, overflow = TextOverflow.Ellipsis)
                TextButton({ player.stop() }) { Text(stringResource(R.string.session_stop)) }
            }
        }
    }
}

/** The notices of the reading footer. */
object ReadingFooter {
    /** The handle above the footer's notices. */
    @JvmStatic
    fun TopNotice(modifier: xk3?, composer: cx1, changed: Int) = composer.emit {
        Surface(modifier.real().size(32.dp, 4.dp), MaterialTheme.shapes.small, MaterialTheme.colorScheme.outlineVariant) {}
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Message(info: FooterInfo, color: Long, style: TextStyle, modifier: xk3?, composer: cx1, changed: Int) = composer.emit {
        Text(info.message, modifier.real(), Color(color.toULong()), style = style)
    }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun EmptyNotice(modifier: xk3?, composer: cx1, changed: Int) = composer.emit {
        Text(stringResource(R.string.faq_scanned_body), modifier.real(), style = MaterialTheme.typography.labelSmall)
    }

    /** That reading mode shows [current] of [total] pages; a tap flips [shown] ([onToggle]). */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun PageLimitNotice(shown: Boolean, current: Int, total: Int, onToggle: nv1, modifier: xk3?, composer: cx1, changed: Int) = composer.emit {
        Text(stringResource(R.string.extract_sections_column_pages) + " " + stringResource(R.string.reader_search_position, current, total), modifier.real().clickable { onToggle.invoke() },
            style = MaterialTheme.typography.labelSmall, maxLines = if (shown) Int.MAX_VALUE else 1)
    }
}

@Composable
private fun Busy(busy: Boolean, modifier: xk3?) {
    if (busy) LinearProgressIndicator(modifier.real().size(24.dp, 2.dp))
}

/** The states of the box and its panels, as small progress strips while they work. */
object ReadingStatus {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun BoxStatus(box: AnnotationController, modifier: xk3?, composer: cx1, changed: Int) = composer.emit { Busy(!box.isLoaded, modifier) }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun PanelStatus(panel: PanelState, modifier: xk3?, composer: cx1, changed: Int, defaults: Int) = composer.emit { Busy(panel == PanelState.LOADING, modifier) }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun SidePanelStatus(panel: PanelState, modifier: xk3?, composer: cx1, changed: Int, defaults: Int) = composer.emit { Busy(panel == PanelState.LOADING, modifier) }
}

/** The box's overlay over the reading list: the text it waits to place, while it has one. */
object ReadingOverlay {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun Overlay(box: AnnotationController, modifier: xk3, composer: cx1, changed: Int) = composer.emit {
        box.pendingText.value?.let { Surface(modifier.real(), shape = MaterialTheme.shapes.small, tonalElevation = 6.dp) { Text(it, Modifier.padding(8.dp), maxLines = 3) } }
    }
}
