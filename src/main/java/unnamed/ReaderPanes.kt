package unnamed

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R

/** Width of a side pane beside the pages, in dp: the width the narrow layout's drawer is capped at. */
private const val SIDE_PANE_WIDTH = 320f

/** Width of a page thumbnail in the sidebar, in dp. */
private const val THUMBNAIL_WIDTH = 120f

/**
 * The reader's panes side by side in [modifier]: for each pane of [order], [content] runs with the
 * row's scope and the pane, and [holder] keeps that pane's saved state under its name while the
 * pane is away.
 */
@Composable
fun PaneRow(order: List<*>, holder: SaveableStateHolder, modifier: Modifier, content: Function4<Any?, Any?, Any?, Any?, Any?>) {
    Row(UiModifier.unwrap(modifier)) {
        val scope = this
        for (pane in order) {
            holder.SaveableStateProvider((pane as Enum<*>).name) {
                content.invoke(scope, pane, currentComposer, 0)
            }
        }
    }
}

/**
 * One pane of the reader's layout, as [content] holds the reader's state: nothing for a pane not
 * shown now; otherwise a gutter before every pane but the first one shown, then the main pane's
 * page view taking the free width, with the search panel over it while open and otherwise, while the
 * toolbar shows ([AnnotationController.canNavigateLinks]) or a tool that takes the taps is armed,
 * the buttons that bookmark the page, open the notes sidebar, arm the note tool, arm or lay down the
 * pen, open the search, copy the paper's citation and enter reading mode while it is available (in
 * which the main pane is the [ReadingPane]); or a side pane [SIDE_PANE_WIDTH] wide.
 */
@Composable
fun ReaderPaneBody(scope: RowScope, pane: ReaderPane, content: ReaderPaneContent) {
    if (!content.panes.contains(pane)) return
    val controller = content.controller
    if (content.arrangement.shownInOrder().firstOrNull() != pane) {
        Spacer(Modifier.width(content.gutter.dp))
    }
    val side = Modifier.width(SIDE_PANE_WIDTH.dp).fillMaxHeight()
    when (pane) {
        ReaderPane.MAIN -> if (controller.isReadingMode()) {
            ReadingPane(controller, with(scope) { Modifier.weight(1f).fillMaxHeight() })
        } else Box(with(scope) { Modifier.weight(1f).fillMaxHeight() }.swipePages(content.host)) {
            ReaderPagePane(controller, Modifier.fillMaxSize(), content.host)
            if (controller.searchPanel.isOpen()) {
                ReaderSearchPanel(controller, Modifier.align(Alignment.TopCenter).fillMaxWidth().padding(8.dp))
            } else if (controller.canNavigateLinks() || controller.isAnnotateMode()) {
                Row(Modifier.align(Alignment.TopEnd)) {
                    val bookmarked = controller.bookmarkedPagesFlow.value.contains(controller.currentPageState.intValue)
                    IconToggleButton(bookmarked, { PresenterAction(controller, 10).invoke() }) {
                        Icon(if (bookmarked) Icons.Filled.Star else Icons.Outlined.Star, stringResource(R.string.reader_bookmark_page))
                    }
                    IconButton(onClick = {
                        // An open sidebar on another tab turns to the annotations; otherwise the sidebar toggles.
                        val otherTab = controller.isInkArmed() && AppSettings.sidebarTab.value != SidebarTab.ANNOTATIONS
                        selectSidebarTab(SidebarTab.ANNOTATIONS)
                        if (!otherTab) PresenterAction(controller, 21).invoke()
                    }) {
                        Icon(Icons.AutoMirrored.Filled.List, stringResource(R.string.sidebar_tab_annotations))
                    }
                    IconToggleButton(controller.isPlacementArmed(), { if (it) controller.startPlacementMode() else controller.disarmPlacement() }) {
                        Icon(Icons.Filled.Create, stringResource(R.string.reader_add_sticky))
                    }
                    // With "Use ink" off (AnnotationController.isInkEnabled) there is no pen to arm.
                    if (controller.isInkEnabled()) {
                        IconToggleButton(controller.isEditing(), { ReaderActionRunnable(controller, if (it) 11 else 12).invoke() }) {
                            Icon(Icons.Filled.Edit, stringResource(R.string.reader_pen))
                        }
                    }
                    InkExportButton(controller)
                    IconButton(onClick = { controller.startSearch("") }) {
                        Icon(Icons.Filled.Search, stringResource(R.string.text_action_search))
                    }
                    if (controller.documentId != null) CiteMenu(controller)
                    NotesExportMenu(controller)
                    IconButton(onClick = { content.columns.onToolbarThemeClick() }) {
                        Icon(Icons.Filled.Favorite, stringResource(R.string.themes_menu))
                    }
                    // Reading mode is a premium feature and needs pages to read.
                    if (controller.pageCount.intValue > 0 && FeatureGate.isAvailable(null, controller.hasPremiumAccess())) {
                        IconButton(onClick = { controller.enterReadingMode() }) {
                            Icon(Icons.Filled.Menu, stringResource(R.string.purchase_feature_reading_mode))
                        }
                    }
                }
            }
        }
        ReaderPane.FIGURE -> FigurePanelContent(controller, side)
        ReaderPane.SIDEBAR -> SidebarContent(controller, side) { controller.setInkArmed(false) }
        ReaderPane.THEME -> ThemeColumn(content.columns, controller, side)
        ReaderPane.MANUSCRIPT -> content.document?.let { ManuscriptColumn(it, side) }
    }
}

/** The title row of a side pane, with a button that runs [onClose]. */
@Composable
private fun PaneHeader(title: String, onClose: () -> Any?) {
    Row(Modifier.fillMaxWidth().padding(start = 16.dp, end = 4.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            title,
            Modifier.weight(1f),
            style = MaterialTheme.typography.titleSmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        IconButton(onClick = { onClose() }) {
            Icon(Icons.Filled.Close, stringResource(R.string.common_close))
        }
    }
}

/** The controller's highlights in a sheet [width] dp wide, placed by [modifier], each with its edits. */
@Composable
fun HighlightSheetContent(controller: AnnotationController, width: Float, modifier: Modifier) {
    Surface(UiModifier.unwrap(modifier).width(width.dp).fillMaxHeight(), tonalElevation = 2.dp) {
        HighlightList(controller, Modifier.fillMaxSize(), editable = true) { controller.scrollToPage(it.pageIndex) }
    }
}

/**
 * The document's highlights by page, one row each, less the types hidden in the reader; a
 * highlight over several pages shows once, at its first page. A tap on a row runs [onClick] with
 * its highlight. When [editable], chips above the rows hide and show types, a tap also selects the
 * highlight, and the selected one shows its edits; after a delete from the panel, a row offers to undo it. A highlight in conflict after a
 * sync shows the two ways out above its row.
 */
@Composable
private fun HighlightList(
    controller: AnnotationController,
    modifier: Modifier,
    editable: Boolean = false,
    onClick: (StoredHighlight) -> Unit,
) {
    val hidden = controller.getEnabledTools()
    val highlights = controller.getHighlightList().filterIsInstance<StoredHighlight>()
        .filter { it.kind !in hidden }
        .sortedBy { it.pageIndex }
        .distinctBy { it.id }
    val selected = controller.getSelectedId()
    LazyColumn(modifier) {
        if (editable) item(key = "filters") { HighlightFilters(controller, hidden) }
        if (editable && controller.deletedAnnotation.value != null) {
            item(key = "undo") {
                Row(Modifier.fillMaxWidth().padding(start = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.reader_annotation_deleted), Modifier.weight(1f), style = MaterialTheme.typography.bodySmall)
                    TextButton(onClick = { controller.restoreDeleted() }) { Text(stringResource(R.string.reaction_withdraw)) }
                }
            }
        }
        items(highlights, key = { it.id }) { highlight ->
            Column {
                if (highlight.conflictKind != null) {
                    ReferenceToolbar(
                        controller,
                        highlight,
                        { controller.resolveConflict(highlight.id, true) },
                        { controller.resolveConflict(highlight.id, false) },
                    )
                }
                HighlightRow(highlight) {
                    onClick(highlight)
                    if (editable) SelectionHandler(controller, 0).invoke(highlight)
                }
                if (editable && highlight.id == selected) {
                    HighlightEdits(controller, highlight)
                }
            }
        }
    }
}

/** The annotation types with the label of their filter chip. */
private val FILTER_TYPES = listOf(
    "highlight" to R.string.reader_selection_highlight,
    "underline" to R.string.reader_selection_underline,
    "sticky_note" to R.string.reader_filter_sticky,
)

/** A chip for each annotation type, on while it is shown; a tap hides the type in the reader or shows it again. */
@Composable
private fun HighlightFilters(controller: AnnotationController, hidden: Set<*>) {
    Row(Modifier.padding(horizontal = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FILTER_TYPES.forEach { (kind, label) ->
            FilterChip(kind !in hidden, { controller.setAnnotationFilter(setOf(kind), Key.BUTTON) }, { Text(stringResource(label)) })
        }
    }
}

/**
 * The edits of a selected highlight: a swatch for each colour of the palette, a delete button, and
 * its note in a field with a save button (a sticky note's note is its text).
 */
@Composable
private fun HighlightEdits(controller: AnnotationController, highlight: StoredHighlight) {
    val saved = (if (highlight.kind == "sticky_note") highlight.text else highlight.comment) ?: ""
    var note by remember(highlight.id, saved) { mutableStateOf(saved) }
    Column(Modifier.fillMaxWidth().padding(start = 32.dp, end = 8.dp, bottom = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AnnotationController.highlightColors.forEachIndexed { index, rgb ->
                val color = ColorUtils.toArgb(rgb)
                val description = stringResource(R.string.reader_annotation_color, index + 1)
                Box(
                    Modifier.padding(4.dp).size(24.dp).clip(CircleShape).background(Color(color))
                        .semantics { contentDescription = description }
                        .clickable { controller.setAnnotationColor(highlight.id, color) },
                )
            }
            Spacer(Modifier.weight(1f))
            IconButton(onClick = { controller.deleteFromPanel(highlight.id) }) {
                Icon(Icons.Filled.Delete, stringResource(R.string.reader_annotation_delete))
            }
        }
        OutlinedTextField(
            note,
            { note = it },
            Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.reader_annotation_note)) },
            maxLines = 4,
        )
        if (note != saved) {
            TextButton(onClick = { controller.setAnnotationComment(highlight.id, note) }, Modifier.align(Alignment.End)) {
                Text(stringResource(R.string.library_save))
            }
        }
    }
}

/** One highlight: a bar in its colour, its text and comment, and its page number. */
@Composable
fun HighlightRow(highlight: StoredHighlight, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp)) {
        Box(Modifier.width(4.dp).height(36.dp).background(Color(highlight.colorArgb)))
        Column(Modifier.weight(1f).padding(start = 12.dp)) {
            highlight.text?.takeIf { it.isNotBlank() }?.let {
                Text(it, style = MaterialTheme.typography.bodyMedium, maxLines = 3, overflow = TextOverflow.Ellipsis)
            }
            highlight.comment?.takeIf { it.isNotBlank() }?.let {
                Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 2, overflow = TextOverflow.Ellipsis)
            }
        }
        Text(
            (highlight.pageIndex + 1).toString(),
            Modifier.padding(start = 8.dp),
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

/**
 * The controller's sidebar in [modifier]: a tab for each [SidebarTab], the one in
 * AppSettings.sidebarTab shown (page thumbnails, the outline or the highlights with their edits,
 * each row moving the reader to its page), and a close button that runs [onClose].
 */
@Composable
fun SidebarContent(controller: AnnotationController, modifier: Modifier, onClose: () -> Any?) {
    val tab = AppSettings.sidebarTab.value
    Surface(UiModifier.unwrap(modifier).fillMaxHeight(), tonalElevation = 1.dp) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                TabRow(tab.ordinal, Modifier.weight(1f)) {
                    for (each in SidebarTab.entries) {
                        Tab(
                            selected = each == tab,
                            onClick = { selectSidebarTab(each) },
                            text = { Text(stringResource(sidebarTabTitle(each)), maxLines = 1) },
                        )
                    }
                }
                IconButton(onClick = { onClose() }) {
                    Icon(Icons.Filled.Close, stringResource(R.string.common_close))
                }
            }
            when (tab) {
                SidebarTab.THUMBNAILS -> ThumbnailList(controller)
                SidebarTab.OUTLINE -> OutlineList(controller)
                SidebarTab.ANNOTATIONS -> HighlightList(controller, Modifier.fillMaxSize(), editable = true) {
                    controller.scrollToPage(it.pageIndex)
                }
            }
        }
    }
}

/** Makes [tab] the tab the sidebar opens on, kept in the preferences ("sidebarTab") for the next start. */
private fun selectSidebarTab(tab: SidebarTab) {
    AppSettings.sidebarTab.value = tab
    AppSettings.prefs?.edit()?.putString("sidebarTab", tab.name)?.apply()
}

/** The title of a sidebar tab. */
private fun sidebarTabTitle(tab: SidebarTab): Int = when (tab) {
    SidebarTab.THUMBNAILS -> R.string.sidebar_tab_thumbnails
    SidebarTab.OUTLINE -> R.string.sidebar_tab_outline
    SidebarTab.ANNOTATIONS -> R.string.sidebar_tab_annotations
}

/** A thumbnail of each page with its number. */
@Composable
private fun ThumbnailList(controller: AnnotationController) {
    val count = controller.pageCount.intValue
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
        items(count) { index -> PageThumbnail(controller, index) }
    }
}

/** Page [index] drawn [THUMBNAIL_WIDTH] wide, with its number below; a tap moves the reader there. */
@Composable
private fun PageThumbnail(controller: AnnotationController, index: Int) {
    val width = with(LocalDensity.current) { THUMBNAIL_WIDTH.dp.roundToPx() }
    val bitmap by produceState<Bitmap?>(null, controller, index, width) {
        value = controller.pdfCache?.renderThumbnail(index, width, true)
    }
    Column(
        Modifier.fillMaxWidth().clickable { controller.scrollToPage(index) }.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        val image = bitmap
        if (image != null) {
            Image(image.asImageBitmap(), null, Modifier.width(THUMBNAIL_WIDTH.dp))
        } else {
            Box(Modifier.width(THUMBNAIL_WIDTH.dp).height(THUMBNAIL_WIDTH.dp * 1.3f))
        }
        Text((index + 1).toString(), style = MaterialTheme.typography.labelSmall)
    }
}

/** The PDF's outline, each entry indented by its depth. It is read again once the pages are counted. */
@Composable
private fun OutlineList(controller: AnnotationController) {
    val outline by produceState(emptyList<OutlineItem>(), controller, controller.pageCount.intValue) {
        value = controller.pdfCache?.getOutline() ?: emptyList()
    }
    LazyColumn(Modifier.fillMaxSize()) {
        items(outline) { item ->
            Text(
                item.title,
                Modifier.fillMaxWidth().clickable { controller.scrollToPage(item.pageIndex) }
                    .padding(start = (16 + 12 * item.depth).dp, end = 16.dp, top = 8.dp, bottom = 8.dp),
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * The controller's figure panel in [modifier]: the figures and tables of the paper's structure
 * (loaded on first show), then the deposited structures' section while their lookup runs or after
 * it failed. StructureLookup keeps no rows, so that section holds its header and failure note
 * only. The close button closes the panel.
 */
@Composable
fun FigurePanelContent(controller: AnnotationController, modifier: Modifier) {
    val document = controller.document
    LaunchedEffect(document) { document?.startLoadingMatches() }
    val entries = document?.matches ?: emptyList()
    val progress = controller.structureState.progress
    val showStructures = progress.isRunning() || progress.failed.value
    Surface(UiModifier.unwrap(modifier).fillMaxHeight(), tonalElevation = 1.dp) {
        Column {
            PaneHeader(stringResource(R.string.figure_panel_title)) { controller.caches.setOpen(false) }
            LazyColumn(Modifier.fillMaxSize()) {
                SyncLambda(entries, controller, showStructures, emptyList<StructureRow>(), 3).invoke(this)
            }
        }
    }
}

/**
 * The research themes column in [modifier]: the document's highlights, a tap sending one to the
 * theme service through [columns]. The close button hides the column.
 */
@Composable
private fun ThemeColumn(columns: ThemeColumnController, controller: AnnotationController, modifier: Modifier) {
    Surface(modifier, tonalElevation = 1.dp) {
        Column {
            PaneHeader(stringResource(R.string.themes_menu)) { AppSettings.setReaderThemeColumnVisible(false) }
            HighlightList(controller, Modifier.fillMaxSize()) { highlight ->
                val type = if (controller.isReadingMode()) ThemeType.READING else ThemeType.PDF
                columns.sendAnnotation(controller, highlight.id, type, ThemeSource.PDF_ANNOTATION)
            }
        }
    }
}

/**
 * The open manuscript in [modifier], loaded when first shown: its paragraphs, headings larger, and
 * its notes after a divider. A bar runs while the first load does. The close button hides the
 * column.
 */
@Composable
private fun ManuscriptColumn(document: DocumentLoader, modifier: Modifier) {
    LaunchedEffect(document) { document.reload() }
    val parsed = document.document.getValue() as ParsedDocument?
    Surface(modifier, tonalElevation = 1.dp) {
        Column {
            PaneHeader(document.source.name) { AppSettings.setReaderManuscriptColumnVisible(false) }
            if (parsed == null) {
                when (document.state.getValue()) {
                    LoadState.LOADING -> LinearProgressIndicator(Modifier.fillMaxWidth())
                    LoadState.PROTECTED -> ManuscriptPassword(document)
                    else -> {}
                }
            } else {
                LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
                    items(parsed.items) { item -> ManuscriptItem(item) }
                }
            }
        }
    }
}

/**
 * The password of a protected manuscript: the field's text is handed to [document] by the first
 * commit's submit (LambdaDispatcher kind 28) in this composition's scope; a wrong one says so.
 */
@Composable
internal fun ManuscriptPassword(document: DocumentLoader) {
    val password = remember(document) { StateFactory.create("") }
    val scope = rememberCoroutineScope()
    val owner = remember(scope) { object : yv0 { override val coroutineContext get() = scope.coroutineContext } }
    Column(Modifier.padding(16.dp)) {
        val wrong = document.wrongPassword.getValue() == true
        Text(stringResource(if (wrong) R.string.reader_password_wrong else R.string.manuscript_password_needed))
        OutlinedTextField(
            password.value as String,
            { password.value = it },
            label = { Text(stringResource(R.string.reader_password)) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
        )
        TextButton(onClick = { LambdaDispatcher(document, owner, password, 28).invoke() }) {
            Text(stringResource(R.string.family_open))
        }
    }
}

/** One item of a manuscript: a paragraph or heading, the notes' divider, or a note with its label. */
@Composable
fun ManuscriptItem(item: Any?) {
    when (item) {
        is ManuscriptParagraph -> Text(
            item.text,
            Modifier.padding(vertical = 4.dp),
            style = when (item.headingLevel) {
                0 -> MaterialTheme.typography.bodyMedium
                1 -> MaterialTheme.typography.titleLarge
                2 -> MaterialTheme.typography.titleMedium
                else -> MaterialTheme.typography.titleSmall
            },
        )
        is ManuscriptNote -> Text(
            item.label + " " + item.text,
            Modifier.padding(vertical = 2.dp),
            style = MaterialTheme.typography.bodySmall,
        )
        is NotesSeparator -> HorizontalDivider(Modifier.padding(vertical = 8.dp))
    }
}

/**
 * [theme]'s title in a pill at the top centre of the reader: a tap runs its first callback, the
 * close button its second. Nothing shows without a title.
 */
@Composable
fun ThemeTitleOverlay(theme: ThemeState) {
    val title = theme.lock ?: return
    Box(Modifier.fillMaxWidth().padding(top = 8.dp), contentAlignment = Alignment.TopCenter) {
        Surface(shape = RoundedCornerShape(50), tonalElevation = 3.dp, shadowElevation = 2.dp) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    title,
                    Modifier.clickable { theme.queue?.invoke() }.padding(start = 16.dp, end = 4.dp, top = 8.dp, bottom = 8.dp),
                    style = MaterialTheme.typography.labelLarge,
                )
                IconButton(onClick = { theme.target?.invoke() }) {
                    Icon(Icons.Filled.Close, stringResource(R.string.common_close))
                }
            }
        }
    }
}

/** Turns the focused pane's page on a horizontal swipe ([SwipeGestureHandler]). */
private fun Modifier.swipePages(host: PageHost): Modifier = pointerInput(host) {
    val config = SwipeConfig()
    val handler = SwipeGestureHandler(host, config, SwipeThresholds.of(this), null)
    while (true) handler.handle(PointerInputScope(this, config))
}
