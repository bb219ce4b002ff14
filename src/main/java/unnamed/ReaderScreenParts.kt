package unnamed

import android.graphics.Rect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Create
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.Popup
import com.bradania.mendeley.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The page image of a pane shown over the reader: a tap on the image picks it ([onSelect], absent
 * when the host takes no pick or the image is locked), a link of the image is passed on with
 * [onLink], and [onDismiss] closes it. While the host shows its own overlay ([hostOverlay]) the
 * image shows in a popup without the dialog's scrim, so the host's overlay stays in view.
 */
@Composable
fun PageImageOverlay(
    image: PdfPageImage,
    onSelect: ((Any?) -> Any?)?,
    hostOverlay: Boolean,
    onLink: (Any?) -> Any?,
    onDismiss: () -> Any?,
) {
    val content = @Composable {
        Surface(shape = MaterialTheme.shapes.medium, tonalElevation = 6.dp) {
            Column(Modifier.padding(8.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f))
                    IconButton(onClick = { onDismiss() }) {
                        Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.common_close))
                    }
                }
                val imageModifier = if (onSelect != null) Modifier.clickable { onSelect(image) } else Modifier
                Image(image.bitmap.asImageBitmap(), contentDescription = null, modifier = imageModifier)
                val link = image.link
                if (link != null) {
                    TextButton(onClick = { onLink(link) }) {
                        Text(stringResource(R.string.family_open))
                    }
                }
            }
        }
    }
    if (hostOverlay) {
        Popup(alignment = Alignment.Center, onDismissRequest = { onDismiss() }) { content() }
    } else {
        Dialog(onDismissRequest = { onDismiss() }) { content() }
    }
}

/**
 * The banner of [feature] laid at [modifier] (the place and size of what it points at): an
 * outline in the theme's primary colour around [content].
 */
@Composable
fun FeatureBanner(
    @Suppress("UNUSED_PARAMETER") feature: Feature,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    Box(modifier.border(2.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.small)) {
        content()
    }
}

/** The tint over a citation in the citations banner, covering the banner's box. */
@Composable
fun CitationTint() {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.primary.copy(alpha = 0.15f)))
}

/**
 * The open manuscript beside the paper: its name with the actions to open another one, to edit it
 * in another app (only when [onEdit] is given) and to close it, over the manuscript's text, or its
 * password's field while it is protected. The manuscript is loaded when shown.
 */
@Composable
fun ManuscriptViewer(
    document: DocumentLoader,
    onOpen: () -> Any?,
    onClose: () -> Any?,
    onEdit: (() -> Any?)?,
) {
    LaunchedEffect(document) { document.reload() }
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    var checking by remember { mutableStateOf<CheckTextScreenContent?>(null) }
    checking?.let { CheckTextDialog(it) { checking = null } }
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(
                    document.source.name,
                    modifier = Modifier.weight(1f),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                )
                IconButton(onClick = { onOpen() }) { Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.whatsnew_manuscript_title)) }
                TextButton(onClick = {
                    val items = (document.document.getValue() as ParsedDocument?)?.items.orEmpty()
                    checking = CheckTextJob.screen(context, items.mapNotNull { (it as? ManuscriptParagraph)?.text ?: (it as? ManuscriptNote)?.text }, scope)
                }) { Text(stringResource(R.string.family_product_check_name)) }
                if (onEdit != null) {
                    IconButton(onClick = { onEdit() }) { Icon(Icons.Filled.Edit, contentDescription = null) }
                }
                IconButton(onClick = { onClose() }) {
                    Icon(Icons.Filled.Close, contentDescription = stringResource(R.string.common_close))
                }
            }
            val parsed = document.document.getValue() as ParsedDocument?
            if (parsed == null && document.state.getValue() == LoadState.PROTECTED) ManuscriptPassword(document)
            else LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(16.dp)) {
                items(parsed?.items ?: emptyList<Any?>()) { item -> ManuscriptItem(item) }
            }
        }
    }
}

/**
 * The prompt of the themes column: what the column is for, and the way to open its search.
 * [onDismiss] closes the prompt; the column's search is told it is closed too.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ThemeColumnPrompt(sheet: SearchState, onDismiss: () -> Any?) {
    ModalBottomSheet(onDismissRequest = {
        sheet.onClose()
        onDismiss()
    }) {
        Column(Modifier.fillMaxWidth().padding(24.dp)) {
            Text(stringResource(R.string.themes_menu), style = MaterialTheme.typography.titleMedium)
            TextButton(onClick = {
                onDismiss()
                sheet.onOpen("")
            }) { Text(stringResource(R.string.family_open)) }
        }
    }
}

/**
 * Asks whether the theme that could not be sent is sent again: [onSelect] gets true to send it
 * again, false to drop it; [onDismiss] closes the question.
 */
@Composable
fun ThemeResendPicker(onSelect: (Any?) -> Any?, onDismiss: () -> Any?) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            IconButton(onClick = { onSelect(true) }) { Icon(Icons.Filled.Share, contentDescription = null) }
        },
        dismissButton = {
            IconButton(onClick = { onSelect(false) }) { Icon(Icons.Filled.Delete, contentDescription = null) }
        },
        text = { Text(stringResource(R.string.themes_save_failed)) },
    )
}

/**
 * The read-aloud bar of a pane: the player's own bar (PaperIconsKt) with its effects, and close
 * ([onClose]). [playerEffect] runs while the bar shows, and the player stops when the bar goes;
 * the buttons answer only while [interactive].
 */
@Composable
fun AudioPlayerBar(
    player: AudioPlayerState,
    connection: PlayerConnection,
    interactive: Boolean,
    playerEffect: suspend (Any?) -> Any?,
    onClose: () -> Any?,
) {
    LaunchedEffect(player, playerEffect) { playerEffect(this) }
    // The reading ends with the bar: closed, read to its end, or replaced by another track.
    DisposableEffect(player) { onDispose { player.stop(connection) } }
    val readAloud = player.readAloudPlayer() ?: return
    val composer = ComposeScope.of(currentComposer)
    PaperIconsKt.RenderThumbnail(readAloud, composer, 0)
    Box(Modifier.fillMaxWidth()) {
        PaperIconsKt.RenderContent(readAloud, UiModifier.wrap(Modifier.fillMaxWidth()), composer, 0)
        if (!interactive) {
            // Over the controls, taps go nowhere.
            Box(Modifier.matchParentSize().pointerInput(Unit) {
                awaitPointerEventScope { while (true) awaitPointerEvent(PointerEventPass.Initial).changes.forEach { it.consume() } }
            })
        }
        IconButton(enabled = interactive, onClick = { onClose() }, modifier = Modifier.align(Alignment.CenterEnd)) {
            Icon(PaperIconsKt.getCancelIcon().vector, contentDescription = stringResource(R.string.common_close))
        }
    }
}

/**
 * The controls of the read-aloud [player], the content of its bar: back a paragraph and a
 * sentence, play or pause, on a sentence and a paragraph (ActionDispatcher2 kinds 25 to 29), and
 * the sentence being read. Room is left at the end for the bar's close button.
 */
@Composable
fun ReadAloudControls(player: ReadAloudPlayer) {
    val actions = remember(player) {
        listOf("previousParagraph", "previousSentence", "togglePlayback", "nextSentence", "nextParagraph")
            .mapIndexed { i, name -> ActionDispatcher2(0, player, ReadAloudPlayer::class.java, name, "$name()V", 0, 25 + i) }
    }
    val playing = player.mode() == PlaybackState.PLAYING
    Row(Modifier.padding(start = 8.dp, end = 48.dp), verticalAlignment = Alignment.CenterVertically) {
        IconButton(onClick = { actions[0].invoke() }) { Icon(SkipPreviousIcon.skipPrevious().vector, contentDescription = null) }
        IconButton(onClick = { actions[1].invoke() }) { Icon(FastRewindIcons.fastRewind().vector, contentDescription = null) }
        IconButton(onClick = { actions[2].invoke() }) {
            Icon(
                if (playing) ReadAloudIcons.pause else ReadAloudIcons.play,
                contentDescription = stringResource(if (playing) R.string.update_pause else R.string.update_resume),
            )
        }
        IconButton(onClick = { actions[3].invoke() }) { Icon(ReadAloudIcons.nextSentence, contentDescription = null) }
        IconButton(onClick = { actions[4].invoke() }) { Icon(ReadAloudIcons.nextParagraph, contentDescription = null) }
        Text(
            player.currentEntry()?.spoken ?: "",
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}

/** The read-aloud controls' icons that the first commit has none for (its back icons are SkipPreviousIcon and FastRewindIcons): plain placeholder shapes, one solid path each. */
private object ReadAloudIcons {
    val play = placeholderIcon("ReadAloud.Play", 6f, 4f, 20f, 12f, 6f, 20f)
    val pause = placeholderIcon("ReadAloud.Pause", 6f, 5f, 10f, 5f, 10f, 19f, 6f, 19f, 6f, 5f, 14f, 5f, 18f, 5f, 18f, 19f, 14f, 19f)
    val nextSentence = placeholderIcon("ReadAloud.NextSentence", 6f, 4f, 18f, 12f, 6f, 20f)
    val nextParagraph = placeholderIcon("ReadAloud.NextParagraph", 4f, 4f, 16f, 12f, 4f, 20f, 4f, 4f, 17f, 4f, 20f, 4f, 20f, 20f, 17f, 20f)

    /** A 24 by 24 icon: closed figures through points (x, y pairs), a new figure where a point repeats the figure's first. */
    private fun placeholderIcon(name: String, vararg points: Float): ImageVector {
        val path = PathBuilder()
        var first = -1
        for (i in points.indices step 2) {
            if (first < 0) {
                path.moveTo(points[i], points[i + 1])
                first = i
            } else if (points[i] == points[first] && points[i + 1] == points[first + 1]) {
                path.close()
                first = -1
            } else {
                path.lineTo(points[i], points[i + 1])
            }
        }
        if (first >= 0) path.close()
        return ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
            .addPath(path.nodes, fill = SolidColor(Color.Black))
            .build()
    }
}

/** The ink toolbar of [controller] while it edits: pen, eraser, and done, which disarms both. */
@Composable
fun EditingToolbar(controller: AnnotationController) {
    Surface(tonalElevation = 3.dp, shape = MaterialTheme.shapes.large) {
        Row {
            IconButton(onClick = { controller.enablePenMode() }) { Icon(Icons.Filled.Create, contentDescription = null) }
            IconButton(onClick = { controller.enableEraserMode() }) { Icon(Icons.Filled.Delete, contentDescription = null) }
            IconButton(onClick = { controller.disarmPenAndEraser() }) { Icon(Icons.Filled.Done, contentDescription = null) }
        }
    }
}

/**
 * What shows over the reader's pages of [pageHost]'s focused pane: its message, until dismissed,
 * and the actions on its text selection while the page actions are offered; a selection on the page
 * view can also be highlighted, underlined or highlighted with a note ([annotateSelection]).
 */
@Composable
fun PageOverlays(pageHost: PageHost, pageActions: PageActions) {
    val controller = pageHost.activeController() ?: return
    val message = controller.message.value
    if (message != null) {
        AlertDialog(
            onDismissRequest = { controller.message.value = null },
            confirmButton = {
                TextButton(onClick = { controller.message.value = null }) {
                    Text(stringResource(R.string.common_close))
                }
            },
            text = { Text(message) },
        )
    }
    val selection = controller.getCurrentSelection<Any?>()
    if (controller.actionsEnabled.value && (selection is SelectionRange || selection is SelectionBounds)) {
        var noting by remember(selection) { mutableStateOf(false) }
        var citing by remember(selection) { mutableStateOf<CitationLookup?>(null) }
        val doi by produceState<String?>(null, selection) { value = (selection as? SelectionBounds)?.let { citedDoi(controller, it) } }
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        Popup(alignment = Alignment.BottomCenter) {
            Surface(tonalElevation = 6.dp, shape = MaterialTheme.shapes.medium) {
                Row {
                    TextButton(onClick = { pageActions.copySelection() }) {
                        Text(stringResource(R.string.text_action_copy))
                    }
                    if (selection is SelectionBounds) {
                        TextButton(onClick = { controller.annotateSelection("highlight") }) {
                            Text(stringResource(R.string.reader_selection_highlight))
                        }
                        TextButton(onClick = { controller.annotateSelection("underline") }) {
                            Text(stringResource(R.string.reader_selection_underline))
                        }
                        TextButton(onClick = { noting = true }) {
                            Text(stringResource(R.string.reader_annotation_note))
                        }
                        TextButton(onClick = { controller.readAloud(selection) }) {
                            Text(stringResource(R.string.reader_selection_read_aloud))
                        }
                        TextButton(onClick = { scope.launch { controller.message.value = translateSelection(context, selection.text) } }) {
                            Text(stringResource(R.string.reading_translation_toggle))
                        }
                        doi?.let { cited ->
                            TextButton(onClick = {
                                // The lookup runs on a SyncController2, whose dispatcher opens its card.
                                SyncController2(CoroutineScope2.of(scope) as CoroutineScope2, ContextFactory(context, 22), ContextFactory(context, 23),
                                    ContextCoroutine(context, null, 2), ConnectivityCheck(context), object : DrawFunction {
                                        override fun invoke(p1: Any?): Any? { citing = p1 as CitationLookup; return Unit }
                                    }, null)
                                    .process(ReferenceContext(cited, cited))
                                controller.documentId?.let { CitationLibraries.pull(context, it) }
                            }) {
                                Text(stringResource(R.string.reader_citation_search))
                            }
                        }
                    }
                    IconButton(onClick = { pageActions.shareSelection() }) {
                        Icon(Icons.Filled.Share, contentDescription = null)
                    }
                }
            }
        }
        if (noting) {
            NoteDialog(onDismiss = { noting = false }, onSave = { noting = false; controller.annotateSelection("highlight", it) })
        }
        citing?.let {
            StatsCard(it, { item -> controller.documentId?.let { id -> CitationLibraries.add(context, id, item.id, item.doi ?: item.title) } }) {
                citing = null
            }
        }
    }
}

/** Asks for the text of a note: [onSave] gets it, [onDismiss] closes without one. */
@Composable
private fun NoteDialog(onDismiss: () -> Unit, onSave: (String) -> Unit) {
    var text by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = { onSave(text) }, enabled = text.isNotBlank()) {
                Text(stringResource(R.string.library_save))
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.settings_cancel)) }
        },
        title = { Text(stringResource(R.string.reader_annotation_note)) },
        text = { TextField(text, { text = it }) },
    )
}

/**
 * The reader's page layout inside the scaffold's [padding]: [body] gets the constraints of the
 * space (as ConstrainedScope). The bars of [pageHost] are hidden while [connection] tells that the
 * pages were scrolled on, and shown again when they are scrolled back.
 */
@Composable
fun PageLayoutBody(
    padding: PaddingValues,
    pageHost: PageHost,
    connection: ScrollConnection,
    body: @Composable (ConstrainedScope) -> Unit,
) {
    val hidden = connection.barsHidden
    LaunchedEffect(pageHost, hidden) {
        pageHost.hidden = hidden
        pageHost.hiddenState.value = hidden
    }
    BoxWithConstraints(Modifier.fillMaxSize().padding(padding)) { body(ConstrainedScope(this)) }
}

/** A scaffold around [content], laid at [modifier]. */
@Composable
fun ScreenScaffoldBody(modifier: Modifier, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(modifier = modifier, content = content)
}

/**
 * The nested scroll of the reader's page layout: a scroll on through the pages by more than
 * [HIDE_DISTANCE] pixels hides the reader's bars ([barsHidden]), a scroll back by as much shows
 * them. It consumes nothing.
 */
class ScrollConnection : NestedScrollConnection {
    /** Whether the last scroll asks for the bars to be hidden. */
    var barsHidden by mutableStateOf(false)

    private var distance = 0f

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // A change of direction starts the distance afresh.
        distance = if (distance * available.y < 0f) available.y else distance + available.y
        if (distance < -HIDE_DISTANCE) {
            barsHidden = true
        } else if (distance > HIDE_DISTANCE) {
            barsHidden = false
        }
        return Offset.Zero
    }

    companion object {
        const val HIDE_DISTANCE = 48f
    }
}

/**
 * The size callback of the page layout's nested scroll, by [kind]: 2 shows the bars of
 * [connection] again when the layout changes size (a turn of the screen or a new pane).
 */
class ScrollCallback(@JvmField val kind: Int, @JvmField val connection: ScrollConnection) : ValueCallback {
    override fun invoke(size: Any?): Any? {
        check(kind == 2) { "No scroll callback of kind $kind" }
        connection.barsHidden = false
        return Unit
    }
}

/**
 * The ending of a read-aloud bar's player: once [player] has read to the end, the track of
 * [controller] is cleared, which closes the bar.
 */
suspend fun awaitReadAloudEnd(player: AudioPlayerState, controller: AnnotationController) {
    snapshotFlow { player.isFinished() }.first { it }
    controller.annotationSession.current.setValue(null)
}

/** The action of the manuscript's message: closes the message of [state]. */
@Composable
fun ManuscriptMessageButton(state: ManuscriptState) {
    TextButton(onClick = { state.message.value = null }) { Text(stringResource(R.string.common_close)) }
}

/** The text of a message dialog. */
@Composable
fun MessageText(text: String) {
    Text(text)
}

/**
 * The reader's pages laid at [modifier] by [layout] (a composable lambda of a modifier), with an
 * outline while a manuscript is dragged over them ([dragState]). With [overlays], the pages get their banners and overlays too: the citation
 * banner, the info bar's tallies, the page image overlay and the read-aloud bar.
 */
@Composable
fun ReaderPageBody(
    modifier: Modifier,
    dragState: DragState,
    layout: @Composable (Modifier) -> Unit,
    overlays: Boolean,
    pageHost: PageHost,
    pageState: LinkHandler?,
) {
    Box(modifier) {
        layout(UiModifier.wrap(Modifier.fillMaxSize()))
        if (dragState.isOver) {
            Box(Modifier.matchParentSize().border(3.dp, MaterialTheme.colorScheme.primary))
        }
        if (overlays) {
            val composer = ComposeScope.of(currentComposer)
            ContentRenderers.showCitationImage(pageHost, composer, 0)
            // The info bar's tallies read the paper's structure, so they wait for the paper.
            if (pageHost.activeController()?.document != null) {
                ContentRenderers.showInfoBar(pageHost, !pageHost.hiddenState.value, composer, 0)
            }
            ContentRenderers.showPageContent(pageHost, pageState, composer, 0)
            Box(Modifier.align(Alignment.BottomCenter)) {
                ContentRenderers.showCurrentPage(pageHost, pageState, ComposeScope.of(currentComposer), 0)
            }
        }
    }
}

/**
 * Actions of the themes column, by [kind]: 1 closes the column's prompt, 2 closes the question
 * about the theme that could not be sent.
 */
class ColumnAction(@JvmField val controller: ThemeColumnController, @JvmField val kind: Int) : nv1 {
    override fun invoke(): Any? {
        when (kind) {
            1 -> controller.isColumnVisible.value = false
            2 -> controller.isThemeSaved.value = false
            else -> error("No column action of kind $kind")
        }
        return Unit
    }
}

/**
 * Answer to the question about the theme that could not be sent, [kind] 7: true sends the kept
 * theme again from the focused pane, false drops it. Either way the question closes.
 */
class ColumnSelectHandler(@JvmField val kind: Int, @JvmField val controller: ThemeColumnController) : ValueCallback {
    override fun invoke(answer: Any?): Any? {
        check(kind == 7) { "No column select handler of kind $kind" }
        controller.isThemeSaved.value = false
        val themeId = controller.selectedThemeId
        val source = controller.themeSource
        controller.selectedThemeId = null
        controller.themeSource = null
        val pane = controller.host.activeController()
        if (answer == true && themeId != null && source != null && pane != null) {
            controller.scope.launch { controller.sendTheme(pane, themeId, source) }
        }
        return Unit
    }
}
