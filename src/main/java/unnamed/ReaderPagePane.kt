package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.SystemClock
import android.util.Size
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import com.bradania.mendeley.R
import com.bradania.mendeley.billing.BillingManager
import java.io.File
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** Layout units (PDF points) between two pages of the vertical strip. */
private const val PAGE_GAP = 8f

/** Pages are rendered at most this many pixels; a larger zoom scales the render up on screen. */
private const val MAX_RENDER_PIXELS = 6_000_000f

/**
 * The page view of one reader pane: a [MarginStripView] bound to [controller], which keeps it as
 * its `pageView`. Once the document is counted the view gets the page layout of the scroll mode in
 * settings; after each viewport change the pages it shows are rendered at its zoom and handed to it
 * as tiles, the current page is recorded and the neighbours are prefetched. A scroll request of the
 * controller (a page) moves the view there. The saved annotations of the visible pages are drawn
 * on it; a tapped one is selected, and a selected sticky note can be dragged to another place.
 * While the note tool is armed, a tap places a sticky note. A view made again, as when a tool is
 * armed, keeps the zoom and scroll of the one before. The ink of the visible pages is drawn
 * too: while the pen is armed a stroke is kept in the ink sidecar, and the eraser, or the pen with
 * the stylus button held, erases the strokes it touches; a press of the stylus button switches
 * tools as set, and a finger draws only when ink is not for the stylus alone. A button at the top
 * start opens and closes the figure panel.
 */
@Composable
fun ReaderPagePane(controller: AnnotationController, modifier: Modifier = Modifier, host: PageHost? = null) {
    if (controller.errorMessage.value != null) return ReaderOpenError(controller, modifier)
    val pageCount = controller.pageCount.intValue
    val request = controller.scrollRequest()
    // Pages are drawn dark as the page body's ThemeListEffect draws them: in a dark look with dark pages.
    val dark = StatusBars.visible(ComposeScope.of(currentComposer)) && AppSettings.darkPdfPages()
    Box(modifier) {
        AndroidView(
            factory = { context ->
                MarginStripView(context).also { view ->
                    controller.pageView = view
                    // A view made again (as when a tool is armed or laid down) keeps the selection;
                    // any view takes the dark pages, the page colour given to the paper's
                    // controller and e-ink's still pages (no fling), whose effects may have run
                    // before the view existed.
                    view.setSelectedHighlight(controller.selectedId)
                    view.setDarkened(dark)
                    view.setFlingEnabled(!AppSettings.einkOptimized())
                    controller.currentSizeInfo?.let(view::setPageColor)
                    val tiles = TileRenderer(view, controller)
                    view.setOnViewportChanged(object : DrawFunction {
                        override fun invoke(viewport: Any?): Any? {
                            tiles.show(viewport as Viewport)
                            return null
                        }
                    })
                    view.setOnPageTurn(object : DrawFunction {
                        override fun invoke(step: Any?): Any? = ReaderActionTask(controller, if (step as Int > 0) 1 else 2).invoke()
                    })
                    val selector = TextSelector(view, controller)
                    // Back with text selected drops the selection (ReaderActionTask's back).
                    controller.store.callback = object : Callback, Listener {
                        override fun invoke(): Any? = selector.clear()

                        override fun onDismiss() {
                            selector.clear()
                        }
                    }
                    view.setOnSelectionStart(object : TwoArgFunction {
                        override fun invoke(x: Any?, y: Any?): Any? = selector.start(x as Float, y as Float)
                    })
                    view.setOnSelectionExtend(object : TriFunction {
                        override val arity get() = 3

                        override fun apply(x: Any?, y: Any?, fromStart: Any?): Any? =
                            selector.extend(x as Float, y as Float, fromStart as Boolean)
                    })
                    view.setOnSelectionCleared(object : NoArgFunction {
                        override fun invoke(): Any? = selector.clear()
                    })
                    // A tap on a blank spot shows or hides the toolbar of every pane (ToolbarSyncCoroutine).
                    if (host != null) view.setOnBlankTap(object : DrawFunction {
                        override fun invoke(p: Any?): Any? = ToolbarSyncCoroutine(host, !controller.canNavigateLinks(), null).invokeSuspend(Unit)
                    })
                    // A tapped annotation is selected; a selected sticky note can then be dragged.
                    view.setOnHighlightTap(object : DrawFunction {
                        override fun invoke(id: Any?): Any? {
                            controller.selectAnnotation(id as String)
                            view.setSelectedHighlight(id)
                            return null
                        }
                    })
                    view.setOnStickyMoved(object : TriFunction {
                        override val arity get() = 3

                        override fun apply(id: Any?, x: Any?, y: Any?): Any? =
                            controller.moveSticky(id as String, x as Float, y as Float)
                    })
                    // While the note tool is armed, a tap places a sticky note.
                    view.setOnPlacementTap(object : TwoArgFunction {
                        override fun invoke(x: Any?, y: Any?): Any? = controller.placeSticky(x as Float, y as Float)
                    })
                    // A pen stroke is kept in the ink sidecar; an eraser stroke erases the strokes it touches.
                    view.setOnInkStrokeFinished(object : DrawFunction {
                        @Suppress("UNCHECKED_CAST")
                        override fun invoke(points: Any?): Any? = controller.saveInkStroke(points as List<InkPoint>)
                    })
                    view.setOnEraseStrokeFinished(object : DrawFunction {
                        override fun invoke(path: Any?): Any? = controller.eraseInk(path as FloatArray)
                    })
                    view.setOnStylusButton(object : NoArgFunction {
                        override fun invoke(): Any? = EditorStateAccessor(controller, 21).invoke()
                    })
                    // A layout set before the view has a size would be fitted to the top, so the first
                    // one waits for the size.
                    view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> layOut(view, controller) }
                }
            },
            modifier = Modifier.fillMaxSize(),
            // A view made again in another place is the controller's before this one is released.
            onRelease = { view ->
                if (controller.pageView === view) controller.pageView = null
                controller.keptViewport = view.viewport
            },
            // Reads the mode, the page count, the tools and the stylus setting, so a change of any runs it again.
            update = { view ->
                view.placementArmed = controller.isPlacementArmed()
                view.penArmed = controller.isRtl()
                view.eraserArmed = controller.isPenActive()
                view.setStylusOnlyInk(AppSettings.stylusOnlyInk())
                layOut(view, controller)
            },
        )
        IconButton(onClick = { PresenterAction(controller, 12).invoke() }, Modifier.align(Alignment.TopStart)) {
            Icon(Icons.AutoMirrored.Filled.List, stringResource(R.string.figure_panel_title))
        }
    }
    LaunchedEffect(request, pageCount) {
        val page = request as? Int ?: return@LaunchedEffect
        // A request made while no view is laid out (as a page chosen in reading mode) waits for one.
        while (controller.pageView.let { it == null || it.width == 0 || it.pageLayout == null }) withFrameNanos { }
        val view = controller.pageView ?: return@LaunchedEffect
        val layout = view.pageLayout ?: return@LaunchedEffect
        if (page !in 0 until pageCount) return@LaunchedEffect
        // A turn back shows the end of the page; a page gone to otherwise shows from its start.
        val forward = !controller.turnBack
        controller.turnBack = false
        controller.setCurrentPage(page)
        if (layout.source == ScrollMode.PAGED) {
            view.setLayout(pageLayoutOf(controller.pageSizes, ScrollMode.PAGED, page), page, false, forward)
        } else {
            view.setLayout(layout, page, true, forward)
        }
        // Dropped once carried out, so asking for the same page again moves the view again.
        controller.scrollTo(null)
    }
    // The saved annotations are shown again when they or the hidden kinds change.
    AnnotationLayerKt.AnnotationLayer(controller, 0f, 0f, ComposeScope.of(currentComposer), 0)
}

/**
 * Gives [view] the page layout of the scroll mode in settings, at the controller's current page,
 * once it has a size and the document is counted, and again when the mode changes.
 */
private fun layOut(view: MarginStripView, controller: AnnotationController) {
    val mode = AppSettings.scrollMode()
    if (view.width == 0 || controller.pageCount.intValue == 0 || view.pageLayout?.source == mode) return
    view.setLayout(pageLayoutOf(controller.pageSizes, mode, controller.currentPage), controller.currentPage, false, true)
    // A view made again (as when a tool is armed or laid down) takes up the zoom and scroll of the one
    // before, unless a scroll is asked for (as a page chosen in reading mode), which then carries it out.
    val kept = controller.keptViewport ?: return
    controller.keptViewport = null
    if (controller.scrollRequest() != null) return
    view.zoom = kept.scale
    view.viewOffsetX = kept.offsetX
    view.viewOffsetY = kept.offsetY
    view.clampScroll()
    view.notifyViewportChanged()
}

/**
 * Where the pages of [sizes] stand in [mode]: in VERTICAL one strip of all pages, each centred on
 * the widest and [PAGE_GAP] below the one before; in PAGED [page] alone.
 */
internal fun pageLayoutOf(sizes: List<Size>, mode: ScrollMode, page: Int): PageLayout {
    if (mode == ScrollMode.PAGED) {
        val size = sizes.getOrNull(page) ?: Size(1, 1)
        val rect = RectF(0f, 0f, size.width.toFloat(), size.height.toFloat())
        return PageLayout(mode, RectF(rect), mapOf(page to rect))
    }
    val width = sizes.maxOfOrNull { it.width }?.toFloat() ?: 1f
    val pages = HashMap<Int, RectF>()
    var top = 0f
    sizes.forEachIndexed { index, size ->
        val left = (width - size.width) / 2f
        pages[index] = RectF(left, top, left + size.width, top + size.height)
        top += size.height + PAGE_GAP
    }
    return PageLayout(mode, RectF(0f, 0f, width, maxOf(top - PAGE_GAP, 1f)), pages)
}

/**
 * Keeps [page] as the page the reader stands on, where DocumentOpener restores it from: in a library
 * paper's reading state, else under the file's key in the settings.
 */
private fun recordReadingPage(controller: AnnotationController, page: Int) {
    val info = controller.syncContext
    if (info != null) {
        PageStateStore.recordPage(info.documentId, controller.pageCount.intValue, page)
    } else {
        AppSettings.prefs?.edit()?.putInt("lastPage.${controller.documentKey}", page)?.apply()
    }
}

/**
 * Renders what a page view shows: for each viewport the view reports, the page it stands on is
 * recorded, the visible pages are drawn at its zoom and set as its tiles, at the zoom and offset
 * they were made for, with the search hit, the annotations and the ink on them, and the neighbours are
 * prefetched. A newer viewport cancels an older render.
 */
private class TileRenderer(private val view: MarginStripView, private val controller: AnnotationController) {
    private var job: Job? = null
    private var recordedPage = -1

    fun show(viewport: Viewport) {
        val layout = view.pageLayout ?: return
        val cache = controller.pdfCache ?: return
        layout.currentPage(viewport)?.let { page ->
            controller.setCurrentPage(page)
            // Not before the open has read the page kept last, which this would overwrite.
            if (page != recordedPage && controller.isLoaded) {
                recordedPage = page
                recordReadingPage(controller, page)
            }
        }
        job?.cancel()
        job = controller.scope.launch {
            val tiles = layout.visiblePages(viewport).mapNotNull { index ->
                val rect = layout.holder[index] ?: return@mapNotNull null
                val bitmap = withContext(Dispatchers.Default) { pageBitmap(cache, index, viewport.scale, controller) }
                    ?: return@mapNotNull null
                BitmapRegion(
                    bitmap,
                    RectF(
                        rect.left * viewport.scale - viewport.offsetX,
                        rect.top * viewport.scale - viewport.offsetY,
                        rect.right * viewport.scale - viewport.offsetX,
                        rect.bottom * viewport.scale - viewport.offsetY,
                    ),
                )
            }
            view.tiles = tiles
            view.tilesZoom = viewport.scale
            view.tileOffsetX = viewport.offsetX
            view.tileOffsetY = viewport.offsetY
            view.invalidate()
            controller.showSearchHit(viewport)
            controller.showAnnotations(viewport)
            controller.showSelection(viewport)
            controller.showInk(viewport, reread = false)
            val session = PrefetchSession(PagePrefetcher(layout, viewport, controller, cache))
            PrefetchRunnable(PrefetchHost(RenderConfig(viewport.scale, controller.isDirty), session, this), 0).invoke()
        }
    }
}

/**
 * Text selection on a page view: a long press selects the word under the finger
 * ([PointLookupCoroutine]), dragging a handle moves that end of the selection to the character
 * under it ([PointSelectionHandler]), and clearing drops it. Each works on the page as the view
 * draws it.
 */
private class TextSelector(private val view: MarginStripView, private val controller: AnnotationController) {
    fun start(x: Float, y: Float) {
        val target = pageAt(x, y) ?: return
        val cache = controller.pdfCache ?: return
        controller.scope.launch { PointLookupCoroutine(cache, target, x, y, controller) }
    }

    fun extend(x: Float, y: Float, fromStart: Boolean) {
        val bounds = controller.getCurrentSelection<Any?>() as? SelectionBounds ?: return
        val target = pageParams(bounds.pageIndex) ?: return
        val cache = controller.pdfCache ?: return
        controller.scope.launch { PointSelectionHandler(cache, target, x, y, fromStart, bounds, controller).run() }
    }

    fun clear() {
        controller.clearSelection()
        view.selectionRects = emptyList<Rect>()
        view.invalidate()
    }

    /** Where the view draws the page under ([x], [y]), or null where no page is. */
    private fun pageAt(x: Float, y: Float): RenderParams? {
        val viewport = view.viewport ?: return null
        return view.pageLayout?.findPageAt(viewport, x, y)?.let(::pageParams)
    }

    /** Where the view draws page [index]: its scale and the offset that puts it in place. */
    private fun pageParams(index: Int): RenderParams? = view.viewport?.let { pageTarget(view, index, it) }
}

/** Page [index] drawn at [scale] (capped at [MAX_RENDER_PIXELS]), from the controller's bitmaps when there. */
private suspend fun pageBitmap(cache: PdfPageCache, index: Int, scale: Float, controller: AnnotationController): Bitmap? {
    val size = controller.pageSizes.getOrNull(index) ?: return null
    val renderScale = minOf(scale, sqrt(MAX_RENDER_PIXELS / (size.width.toFloat() * size.height)))
    val dirty = controller.isDirty
    controller.bitmapCache2.cached(index, renderScale, dirty)?.let { return it }
    val width = (size.width * renderScale).toInt().coerceAtLeast(1)
    val height = (size.height * renderScale).toInt().coerceAtLeast(1)
    return renderBitmapCached(cache, index, renderScale, width, height, dirty, controller)
}

/**
 * The main window's content: [library], or the reader (ContentRenderers' document body, whose
 * main pane is [ReaderPagePane]) while a paper is open in the [PageHost] of [hostState]. A paper
 * that [PaperOpener] holds is taken up: a host is made with the paper in its pane, whose [DocumentOpener] loads it from the opened descriptor. The pane gets the paper's
 * [PaperDocument] and [AnchorManager]. Back drops a text selection, else closes the reader, its jobs and the PDF.
 */
@Composable
fun MainContent(hostState: MutableState<PageHost?>, library: @Composable () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val opened = PaperOpener.instance.pendingFile.value
    LaunchedEffect(opened) {
        if (opened == null) return@LaunchedEffect
        PaperOpener.instance.pendingFile.value = null
        hostState.value?.let { closeReader(it) }
        val (descriptor, file, syncContext) = opened
        val host = PageHost(context, CoroutineScope(SupervisorJob() + Dispatchers.Main), false)
        val controller = host.openOnLeft(DocumentRef(syncContext?.documentId, file, null))
        controller.initialPage = PaperOpener.instance.pendingPage
        val openedAt = SystemClock.elapsedRealtime()
        controller.backTask = BackTask {
            hostState.value = null
            closeReader(host)
            offerFirstPaper(context, scope, SystemClock.elapsedRealtime() - openedAt)
        }
        controller.syncContext = syncContext
        controller.fileDescriptor = descriptor
        // The anchor writers are in place before the open, whose sync controller takes them up for
        // the autosync it starts.
        val document = paperDocument(controller, file, context.cacheDir)
        controller.anchorManager = AnchorManager(file, controller.annotationStore, document, EditorStateAccessor(controller, 4))
        hostState.value = host
        // In the host's scope: clearing the request ends this effect, not the open.
        host.scope.launch(Dispatchers.IO) {
            DocumentOpener(controller, descriptor).open()
            // The figure panel and the info bar take the paper up once its pages are counted.
            if (controller.isLoaded) controller.document = document
            // The text regions of the first pages are sampled for the paper (PageSizeMapper).
            if (controller.isLoaded) controller.pdfCache?.let { PageSizeMapper(controller, it).run() }
        }
    }
    val host = hostState.value
    if (host == null) {
        library()
    } else {
        // Back drops a text selection first, then closes the reader (ReaderActionTask's back).
        BackHandler { host.leftController()?.let { ReaderActionTask(it, 7).invoke() } }
        val links = remember(host) {
            LinkHandler(object : DrawFunction {
                override fun invoke(link: Any?): Any? {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link as String)))
                    } catch (e: ActivityNotFoundException) {
                        // No installed app opens this link; the tap does nothing.
                    }
                    return Unit
                }
            }, null, null)
        }
        ContentRenderers.showDocumentBody(host, links, ComposeScope.of(currentComposer), 0)
    }
}

/**
 * The open paper of [controller], read from [file] and cached under [cacheDir]: its renders and
 * page sizes come from the controller, its jobs run in the controller's scope, and its tiled
 * layer reads the current page, the clock and the view-structure switches (the text layer's
 * Boolean under the entitlement).
 */
private fun paperDocument(controller: AnnotationController, file: File, cacheDir: File) = PaperDocument(
    controller.scope,
    ReaderActionRunnable(controller, 29),
    EditorStateAccessor(controller, 0),
    controller.documentKey,
    cacheDir,
    file,
    EditorStateAccessor(controller, 7),
    InitTask(0, null),
    ViewStructureFlag(EditorStateAccessor(controller, 2), 0),
    ViewStructureFlag(EditorStateAccessor(controller, 2), 1),
    object : StoreLoader {},
)

/**
 * After a paper is closed, the first-paper offer ([FirstPaperOfferChecker]): a free account that
 * has read the paper for [readMillis] is shown the purchase screen, once.
 */
@Suppress("UNCHECKED_CAST")
private fun offerFirstPaper(context: Context, scope: CoroutineScope, readMillis: Long) {
    val prefs = context.getSharedPreferences("billing", Context.MODE_PRIVATE)
    FirstPaperPrefs.prefs = prefs
    FirstPaperSession.current.lastPurchaseMillis = readMillis
    val enabled = !BillingManager.entitlement.isEntitled() && !prefs.contains("scholar.purchase.firstPaperReadOfferShown")
    val gate = StateFactory.newState({ _: Boolean -> Paywall.show(null, null, PurchaseSource.FIRST_PAPER_READ); true })
    val checker = FirstPaperOfferChecker(enabled, FirstPaperSession.current, gate as MutableStateBox<(Boolean) -> Boolean>,
        StateFactory.newState({}) as MutableStateBox<() -> Unit>)
    scope.launch { checker.check() }
}

/** Ends the jobs of [host]'s panes, stops their anchor writers and releases their PDFs. */
private fun closeReader(host: PageHost) {
    host.controllers().forEach { controller ->
        controller.closed = true
        AnnotationRegistry.unregister(controller.archiveStore)
        controller.anchorManager?.cancelled = true
        controller.pdfCache?.close()
        controller.fileDescriptor?.close()
    }
    host.scope.cancel()
}
