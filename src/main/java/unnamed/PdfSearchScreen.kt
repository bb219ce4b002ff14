/*
 * Builds a document reading and search screen. It creates remembered state holders for content
 * blocks, highlights, selection, search text, zoom, dialogs and scroll position, and hands them to
 * LaunchedEffect and DisposableEffect tasks. Most tasks are keyed on the current blocks list,
 * highlight map or loaded flag, so they re-run whenever the content they read changes. Sync work
 * is gated by a sync policy, account access and memory pressure. Everything, with the caller's
 * callbacks, is passed to a ReadingScreen lambda inside ReaderTheme. The top-level helpers read
 * state values, find search matches, scroll a LazyList so a text offset lands inside the viewport,
 * collect page rectangles for highlights, parse link targets and map a selection to page numbers.
 */
@file:JvmName("PdfSearchScreen")

package unnamed

import android.graphics.Bitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.spring
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import unnamed.composableBody as rememberComposableLambda
import unnamed.searchStateOf as mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.bradania.mendeley.billing.BillingManager
import com.bradania.mendeley.core.BradaniaCore
import org.json.JSONObject
import java.util.Collections
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Holders remembered with query as a key (scroll coordinator, read-aloud player, sync job,
 * conflict flag, initial-scroll flag) are rebuilt when the query changes. Holders remembered
 * without keys keep their values for the whole composition. The callbacks are not called here;
 * they are only forwarded to ReadingScreen.
 */
@Composable
fun showSearchContent(
    pageRenderer: PdfPageCache,
    query: String,
    annotationController: AnnotationController?,
    onPageChanged: pv1?,
    onContentClick: ew1?,
    onClose: ew1?,
    onNavigate: dw1?,
    onFocus: fw1?,
    onLongPress: Function5<Any?, Any?, Any?, Any?, Any?, *>?,
    onCollapse: pv1?,
    onMatchChange: dw1?,
    onDismiss: dw1?,
    onSearch: pv1?,
    onToggle: nv1?,
    isDark: Boolean,
    searchBar: MenuActions,
    onSubmit: nv1?,
    scope: Any?,
    onRetry: nv1,
) {
    // Null means no blocks are present yet. The effects below key on this value, and
    // findMatchIndices treats null as an empty list.
    val blocksState = remember { mutableStateOf<List<ContentBlock>?>(null) }
    val highlightsState = remember { mutableStateOf<Map<*, *>>(emptyMap<Any?, Any?>()) }
    val selectedTextState = remember { mutableStateOf<String?>(null) }
    val noteTextState = remember { mutableStateOf<String?>(null) }
    // The loaded flag is kept apart from the blocks list, so effects can key on it separately from
    // the list contents.
    val blocksLoadedState = remember { mutableStateOf(false) }
    // The stored text scale is clamped to 0.7–2.2, so a saved 3.0 starts at 2.2 and a saved 0.5
    // starts at 0.7.
    val zoomState = remember { ZoomState(ReaderSettings.textScale().coerceIn(0.7F, 2.2F)) }
    val previewBitmapState = remember { mutableStateOf<Bitmap?>(null) }
    // Keyed on the controller, so a new controller gets a fresh action.
    val refreshAction = remember(annotationController) { SearchStateAction(annotationController, 26) }
    val clearHighlightsAction = remember { StateClearAction(highlightsState, 29) }
    val clearBlocksAction = remember { StateResetAction(blocksState, 0) }
    val queryState = rememberQueryState(query, refreshAction, onLongPress, clearHighlightsAction, clearBlocksAction)
    val session = SessionStore.current
    // Counts as signed in only with a session that is not anonymous and has a profile.
    val isSignedIn = session != null && !session.isAnonymous() && session.profile() != null
    QueryStateEffect(queryState)

    val selectionState = remember { mutableStateOf<ReadingSelection?>(null) }
    val linkTargetState = remember { mutableStateOf<Any?>(null) }
    val toolbarVisibleState = remember { mutableStateOf(true) }
    val searchActiveState = remember { mutableStateOf(false) }
    val searchTextState = remember { mutableStateOf("") }
    // The cursor starts at the first match. Its position is one of the keys of the match-scroll
    // effect near the end.
    val matchCursor = remember { MatchCursor(0) }
    val overlayVisibleState = remember { mutableStateOf(false) }
    val panelExpandedState = remember { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // A new coordinator is built for each query, wrapping the same listState.
    val scrollCoordinator = remember(query) { ScrollCoordinator(ListStateAction(listState, 1)) }
    val pageLayout = rememberPageLayout(scrollCoordinator, readListState(blocksState), readMapState(highlightsState))
    val context = LocalContext.current
    // A new player is created for each query and reads the same blocks holder through its queue.
    val readAloudPlayer = remember(query) {
        ReadAloudPlayer(context, ReadAloudQueue(context, blocksState))
    }
    val playerRelease = remember(readAloudPlayer) { PlayerRelease(12, readAloudPlayer) }
    // Because the DisposableEffect is keyed on the player, its previous effect is disposed and a
    // new one runs whenever a new player is created.
    DisposableEffect(readAloudPlayer, effect = playerRelease)
    ReadAloudEffect(readAloudPlayer)
    // The composition's coroutine scope is wrapped once for each scope instance, so the same
    // wrapper is handed to the sync manager and the screen.
    val coroutineScope = rememberCoroutineScope().let { remember(it) { CoroutineScope2.of(it) as CoroutineScope2 } }
    val taskTracker = remember { TaskTracker() }
    val defaultConfig = remember { ReaderConfig() }
    // Falls back to a default config when there is no controller or the controller has no config.
    val config = annotationController?.config ?: defaultConfig
    // These holders let the sync manager, built once below, read the latest config and query
    // instead of the values it was created with.
    val currentConfig = rememberUpdatedState(config)
    val currentQuery = rememberUpdatedState(query)
    val resourceCache = remember { ResourceCache(ContextAction(context, 25)) }
    // Remembered without keys, so the same manager survives query changes. StatePairAction feeds
    // it the current config and query.
    val syncManager = remember {
        SyncManager(
            taskTracker,
            coroutineScope,
            ContextAction(context, 26),
            resourceCache,
            StatePairAction(3, currentConfig, currentQuery),
        )
    }
    // The controller binding exists only while there is a controller, and its effect re-runs when
    // the controller or the manager changes.
    if (annotationController != null) {
        val controllerBinding = remember(taskTracker, syncManager, annotationController) {
            EffectHandler(taskTracker, syncManager, annotationController, 13)
        }
        DisposableEffect(annotationController, syncManager, effect = controllerBinding)
    }
    val contextBinding = remember(context) { SearchEffect(context, 14) }
    DisposableEffect(Unit, effect = contextBinding)

    // Heavy memory pressure suspends syncing
    val underPressure = MemoryMonitor.level() == PressureLevel.SERIOUS && !MemoryMonitor.warningDismissed.value ||
        MemoryMonitor.level() == PressureLevel.CRITICAL
    val syncJobState = remember(query) { mutableStateOf<Any?>(null) }
    // Access comes from an active subscription or, when a controller exists, from the controller
    // being unlocked.
    val hasAccess = BillingManager.status().isSubscribed() ||
        annotationController != null && annotationController.isUnlocked()
    val networkSnapshot = SyncPolicy.networkSnapshot(context)
    val networkMonitor = networkSnapshot.monitor
    val syncAllowed = SyncPolicy.canSync(ReaderSettings.autoSync.value, hasAccess, networkSnapshot)
    // Because && binds before ||, underPressure holds at SERIOUS only while the warning is not
    // dismissed, and holds at CRITICAL every time. Either case turns sync off.
    val syncEnabled = syncAllowed && !underPressure
    // The task is rebuilt when any listed key changes. The LaunchedEffect below also restarts when
    // the blocks list changes, which cancels the running coroutine and launches the new task.
    val syncStartTask = remember(
        syncEnabled, taskTracker, networkMonitor, syncManager, annotationController, context, query, syncJobState,
        coroutineScope,
    ) {
        SyncStartTask(
            syncEnabled, taskTracker, networkMonitor, annotationController, syncManager, context, query, blocksState,
            highlightsState, syncJobState, coroutineScope, null,
        )
    }
    LaunchedEffect(readListState(blocksState), syncEnabled, networkMonitor, block = syncStartTask)

    // The phase is read only while sync is enabled. Otherwise it is null, which still restarts the
    // phase task once.
    val syncPhase = if (syncEnabled) syncManager.currentPhase() else null
    val syncPhaseTask = remember(syncPhase, taskTracker, syncManager, query) {
        SyncPhaseTask(syncPhase, taskTracker, syncManager, query, blocksState, null, 8)
    }
    LaunchedEffect(syncPhase, block = syncPhaseTask)

    val conflictState = remember(query) { mutableStateOf(false) }
    // Both counts are recomputed on every composition. They key the progress task, so it restarts
    // as tasks finish.
    val taskCount = taskTracker.tasks().size
    val doneCount = taskTracker.tasks().count { taskTracker.isDone(it) }
    val progressMessageState = remember { mutableStateOf<Any?>(null) }
    val progressShownState = remember { mutableStateOf(false) }
    val progressTask = remember(syncEnabled, taskCount, doneCount, query) {
        SyncProgressTask(syncEnabled, taskCount, doneCount, query, progressMessageState, progressShownState, null)
    }
    LaunchedEffect(syncEnabled, doneCount, taskCount, query, block = progressTask)

    // The prompt dialog is composed only while the manager reports a pending prompt.
    val prompt = syncManager.pendingPrompt()
    if (prompt != null) {
        val onPromptConfirm = remember(syncManager, query) { SyncPromptAction(syncManager, query, blocksState, 17) }
        val onPromptDismiss = remember(syncManager, conflictState) { StateDismissAction(syncManager, conflictState, 28) }
        SyncPromptDialog(prompt, onPromptConfirm, onPromptDismiss)
    }

    val placement = NoticeSettings.placement()
    // The memory notice is shown only when notices are placed somewhere other than on screen, the
    // setting is on and at least one warning exists.
    val showMemoryNotice = placement != NoticePlacement.ON_SCREEN && ReaderSettings.memoryNotices.value &&
        MemoryMonitor.warningCount() > 0
    val accountId = SessionStore.current?.profile()?.userId()
    val noticeTask = remember(syncManager, conflictState, showMemoryNotice, taskTracker, listState, query) {
        NoticeTask(syncManager, showMemoryNotice, taskTracker, conflictState, listState, query, blocksState, null)
    }
    // The keys include the conflict flag's value and the account id, so a change of conflict or of
    // signed-in user relaunches the notice task.
    LaunchedEffect(taskTracker.status(), showMemoryNotice, conflictState.value, accountId, block = noticeTask)
    val syncDisposer = remember(taskTracker, context, query, syncManager) {
        SyncDisposer(taskTracker, context, query, syncManager, 13)
    }
    DisposableEffect(Unit, effect = syncDisposer)
    // The pressure warning is shown only when pressure is the sole reason sync is off.
    val showPressureWarning = underPressure && syncAllowed
    val pressureDialogState = remember { mutableStateOf(false) }
    val pressureDismissedState = remember { mutableStateOf(false) }
    val syncDialogState = remember { mutableStateOf(false) }
    // Without a controller there is no retry action to pass on.
    val retryAction = if (annotationController == null) {
        null
    } else {
        remember(annotationController, onRetry) { ControllerRetry(annotationController, onRetry, 1) }
    }

    val scrollOffsetState = remember { mutableStateOf<Float?>(null) }
    val scrollingState = remember { mutableStateOf(false) }
    val scrollSettleTask = remember { ScrollSettleTask(scrollOffsetState, scrollingState, null, 15) }
    // Keyed on both the offset and the scrolling flag, so every new zoom-driven offset or scroll
    // change restarts the settle task.
    LaunchedEffect(scrollOffsetState.value, scrollingState.value, block = scrollSettleTask)
    val zoomHandler = remember { ZoomHandler(zoomState, scrollOffsetState, scrollingState, 9) }

    // Reset for each query, so the first scroll is done again for new content.
    val initialScrollDoneState = remember(query) { mutableStateOf(false) }
    val initialScrollTask = remember(initialScrollDoneState, query, annotationController, listState) {
        ReadingTask(query, annotationController, listState, initialScrollDoneState, blocksState, blocksLoadedState, null, 5)
    }
    // Restarts when the blocks list or the loaded flag changes, so the first scroll can wait for
    // content.
    LaunchedEffect(readListState(blocksState), readBooleanState(blocksLoadedState), block = initialScrollTask)

    // Reading the request's value here subscribes this composition to it, and the effect below
    // reruns for each new page request.
    val pageRequest = annotationController?.pageRequest?.value
    val pageScrollTask = remember(annotationController, listState) {
        ListScrollTask(annotationController, blocksState, listState, null, 26)
    }
    LaunchedEffect(pageRequest, readListState(blocksState), block = pageScrollTask)

    val annotationRequest = annotationController?.annotationRequest?.value
    val annotationScrollTask = remember(annotationController, listState) {
        RequestScrollTask(annotationController, listState, blocksState, selectedTextState, null, 11)
    }
    // Also reruns when the selected text changes.
    LaunchedEffect(annotationRequest, readListState(blocksState), selectedTextState.value, block = annotationScrollTask)

    val highlightRectsState = remember { mutableStateOf<Any?>(null) }
    // Highlight requests are handled the same way as annotation requests, but they also react to
    // the loaded flag and write the result to highlightRectsState.
    val highlightRequest = annotationController?.highlightRequest?.value
    val highlightScrollTask = remember(annotationController, listState) {
        RequestScrollTask(annotationController, listState, blocksState, blocksLoadedState, highlightRectsState, null)
    }
    LaunchedEffect(
        highlightRequest,
        readListState(blocksState),
        readBooleanState(blocksLoadedState),
        block = highlightScrollTask,
    )

    val linkPreviewState = remember { mutableStateOf<Any?>(null) }
    val linkUrlState = remember { mutableStateOf<String?>(null) }
    val linkTask = remember(annotationController, query, listState) {
        LinkScrollTask(
            annotationController, query, listState, linkUrlState, blocksState, blocksLoadedState, linkPreviewState,
            null,
        )
    }
    // Reruns for a new link request, new blocks, a change in the loaded flag or a new link url.
    LaunchedEffect(
        annotationController?.linkRequest?.value,
        readListState(blocksState),
        readBooleanState(blocksLoadedState),
        readStringState(linkUrlState),
        block = linkTask,
    )
    val selection = readLinkState(selectionState)
    val selectionTask = remember { SelectionLinkTask(selectionState, linkPreviewState, null, 10) }
    LaunchedEffect(selection, block = selectionTask)

    val highlightMapState = remember { mutableStateOf<Map<*, *>>(emptyMap<Any?, Any?>()) }
    val blockDecorations = rememberBlockDecorations(readListState(blocksState), taskTracker, listState)
    val darkBackground = MaterialTheme.colorScheme.background.luminance() < 0.5F
    // A second holder whose value is overwritten on every composition with the built map. Reading
    // highlightMapState.value here makes this composition recompose when that map is rebuilt.
    val highlightMap = remember { mutableStateOf<Map<*, *>>(emptyMap<Any?, Any?>()) }.apply { value = highlightMapState.value }
    // Rebuilt only for a new page renderer. The effect below restarts on new blocks, highlights,
    // selected text or loaded flag.
    val highlightBuildTask = remember(pageRenderer) {
        LinkBuildTask(blocksState, selectedTextState, blocksLoadedState, pageRenderer, highlightsState, highlightMapState, null)
    }
    LaunchedEffect(
        readListState(blocksState),
        readMapState(highlightsState),
        selectedTextState.value,
        readBooleanState(blocksLoadedState),
        block = highlightBuildTask,
    )

    // Created only with a controller. It captures isUnlocked at creation and is rebuilt only when
    // the controller instance changes.
    val annotationSync = remember(annotationController) {
        if (annotationController != null) {
            AnnotationSync(
                annotationController.document,
                annotationController.documentId(),
                coroutineScope,
                annotationController.isUnlocked(),
                annotationController.syncSource,
            )
        } else {
            null
        }
    }
    val revision = annotationController?.document?.metadata?.revision()
    // The revision task reruns whenever the document metadata revision changes.
    val revisionTask = remember(annotationSync) { RevisionTask(annotationSync, null, 24) }
    LaunchedEffect(revision, block = revisionTask)

    val isOnline = isConnected()
    val reconnectingState = remember { mutableStateOf(false) }
    val foregroundState = rememberForegroundState()
    // Rebuilt when connectivity, the controller, the sync object or the foreground state changes.
    // The scroll and selection tasks below use it.
    val refreshSync = remember(annotationController, annotationSync, isOnline, foregroundState) {
        SyncRefresh(
            annotationController, annotationSync, isOnline, searchActiveState, toolbarVisibleState, foregroundState,
            reconnectingState,
        )
    }
    val onlineTask = remember(isOnline) { OnlineTask(isOnline, reconnectingState, toolbarVisibleState, null, 4) }
    LaunchedEffect(isOnline, block = onlineTask)
    val scrollSyncTask = remember(isOnline, listState, refreshSync) {
        ScrollSyncTask(isOnline, listState, refreshSync, null, 5)
    }
    LaunchedEffect(listState, isOnline, block = scrollSyncTask)
    val selectionSyncTask = remember(refreshSync) { SelectionSyncTask(refreshSync, selectionState, null, 0) }
    // Keyed on whether a selection exists, not on the selection itself, so moving an existing
    // selection does not restart the task.
    LaunchedEffect(readLinkState(selectionState) != null, isOnline, block = selectionSyncTask)
    val highlightSyncTask = remember(annotationSync) {
        HighlightSyncTask(annotationSync, blocksState, highlightsState, null, 29)
    }
    // Restarts on every change of the blocks list or the highlight map.
    LaunchedEffect(readListState(blocksState), readMapState(highlightsState), block = highlightSyncTask)

    val previewBitmap = readBitmapState(previewBitmapState)
    // The preview dialog is shown while a bitmap is held. Its dismiss action resets the holder.
    if (previewBitmap != null) {
        val onPreviewDismiss = remember { StateResetAction(previewBitmapState, 18) }
        BitmapPreviewDialog(previewBitmap, onPreviewDismiss)
    }

    // Holds the number of search matches for the reading-progress report
    val resultCount = remember { IntArray(1) }
    // Remembered with resultCount as a key. The search flag, the match-count box and the search
    // text go to the DisposableEffect below.
    val searchDisposer = remember(resultCount) { EffectHandler(searchActiveState, resultCount, searchTextState) }
    DisposableEffect(Unit, effect = searchDisposer)
    val searchFocus = remember { SearchFieldFocus() }
    val searchFocusedState = remember { mutableStateOf(false) }
    val density = LocalDensity.current.density
    // A new EditorState is built on every composition. Wrapping it in an updated-state holder lets
    // the back binding and the key handler, which are created once, read the current density, list
    // state and callbacks.
    val backHandler = rememberUpdatedState(
        EditorState(
            searchActiveState, resultCount, searchTextState, searchFocusedState, blocksState, matchCursor,
            zoomHandler, zoomState, annotationController, selectionState, highlightsState, onDismiss,
            readAloudPlayer, listState, coroutineScope, density, pageRenderer, annotationSync,
        ),
    )
    // Keyed on the updated-state holder, which stays the same object, so the binding is built
    // once.
    val backBinding = remember(backHandler) { StatePairAction(2, searchActiveState, backHandler) }
    DisposableEffect(Unit, effect = backBinding)
    // The keyboard commands act on the newest editor state; the screen takes focus to get the keys,
    // and takes it back from the search field when the search closes.
    val keyHandler = remember { KeyEventHandler(mutableStateOf<Any?>(null)) }.also { (it.valueHolder as MutableState<Any?>).value = backHandler.value }
    val keyFocus = remember { FocusRequester() }
    // Relaunches when search opens or closes. Focus is requested only when search is inactive,
    // which returns key events to the screen.
    LaunchedEffect(keyFocus, readEnabledState(searchActiveState)) { if (!searchActiveState.value) keyFocus.requestFocus() }
    val searchFocusTask = remember { SearchFocusTask(searchActiveState, searchFocusedState, searchFocus, null, 19) }
    LaunchedEffect(readEnabledState(searchActiveState), searchFocusedState.value, block = searchFocusTask)
    // Rebuilt when the player, the match-count box or onRetry changes. BackHandler below always
    // gets the current instance.
    val backAction = remember(readAloudPlayer, resultCount, onRetry) {
        BackAction(readAloudPlayer, onRetry, selectionState, searchActiveState, resultCount, searchTextState)
    }
    BackHandler(onBack = backAction)

    // The task is rebuilt for a new renderer, query or controller. The effect below is keyed only
    // on query, so it restarts only when the query changes.
    val blockLoadTask = remember(pageRenderer, query, annotationController) {
        BlockLoadTask(
            selectionState, linkTargetState, pageRenderer, annotationController, query, blocksState, linkUrlState,
            highlightsState, selectedTextState, blocksLoadedState, noteTextState, null,
        )
    }
    LaunchedEffect(query, block = blockLoadTask)

    // Ordinal 0 follows the system setting, 1 forces a light theme and 2 forces a dark theme. Any
    // other ordinal throws.
    val darkTheme = when (ReaderSettings.themeMode.value.ordinal) {
        0 -> isSystemDark()
        1 -> false
        2 -> true
        else -> throw NoWhenBranchMatchedException()
    }
    val noteText = readTitleState(noteTextState)
    // Without a controller the outline is empty.
    val outline = annotationController?.outline() ?: emptyList()
    // Holds a pair of the outline a result was built from and that result. The check below
    // compares them by identity.
    val outlineCacheState = remember { mutableStateOf<Pair<List<Any?>, List<Any?>?>?>(null) }
    val outlineTask = remember(outline, annotationController) {
        OutlineTask(annotationController, outline, highlightsState, outlineCacheState, null, 13)
    }
    LaunchedEffect(outline, readMapState(highlightsState), block = outlineTask)
    // The cached outline only applies while it was built from the current one
    val displayedOutline = readMatchState(outlineCacheState)?.takeIf { it.first === outline }?.second ?: outline

    // Recomputed only when the blocks list or the search text changes.
    val matchIndices = remember(readListState(blocksState), searchTextState.value) {
        findMatchIndices(searchTextState.value, readListState(blocksState))
    }
    // Written during composition into a plain array, so handlers holding resultCount read the
    // latest count without causing recomposition.
    resultCount[0] = matchIndices.size
    val matchScrollTask = remember(matchIndices, listState) {
        ListScrollTask(matchIndices, matchCursor, listState, null, 27)
    }
    // Restarts when the matches change or the cursor moves, so each step of the cursor scrolls to
    // its match.
    LaunchedEffect(matchIndices, matchCursor.position(), block = matchScrollTask)
    val playbackState = readAloudPlayer.playbackState()
    val readAloudScrollTask = remember(readAloudPlayer, listState) {
        ListScrollTask(readAloudPlayer, listState, blocksState, null, 28)
    }
    // Restarts on each playback state change so the list can follow the block being read.
    LaunchedEffect(playbackState, block = readAloudScrollTask)
    ReadingAnnotationLayer(annotationController, listState, readListState(blocksState), readMapState(highlightsState), query)
    // focusRequester comes before focusable, so keyFocus targets this focusable Box and the key
    // handler receives events while it has focus.
    Box(Modifier.onKeyEvent { keyHandler.onKey(it.nativeKeyEvent) }.focusRequester(keyFocus).focusable()) { ReaderTheme(
        darkTheme,
        ReaderSettings.palette.value.colorScheme(darkTheme),
        rememberComposableLambda(
            1141082844,
            true,
            ReadingScreen(
                noteText, isSignedIn, queryState, pageLayout, annotationController, pageRenderer, tt2(listState),
                coroutineScope, zoomHandler, blockDecorations, scrollCoordinator, annotationSync, highlightMap,
                darkBackground, displayedOutline, matchIndices, onContentClick, onClose, onNavigate, onFocus,
                onPageChanged, onCollapse, onMatchChange, readAloudPlayer, null, showPressureWarning,
                retryAction, context, hasAccess, onRetry, resultCount, onToggle, isDark, searchBar, onSubmit,
                isOnline, searchFocus, query, readerStyle(), blocksState, highlightsState, blocksLoadedState,
                zoomState, selectionState, searchTextState, matchCursor, highlightMapState, highlightRectsState,
                linkPreviewState, linkTargetState, toolbarVisibleState, previewBitmapState, searchActiveState,
                selectedTextState, panelExpandedState, onDismiss, pressureDialogState, pressureDismissedState,
                overlayVisibleState, syncDialogState, scrollOffsetState, syncPhase, syncEnabled, taskCount,
                doneCount, conflictState, progressShownState, onSearch,
            ),
        ),
    ) }
}

/**
 * Each of these readers returns the holder's value. Calling one inside a composition or a remember
 * key subscribes that scope to the holder.
 */
fun readStringState(state: MutableState<String?>): String? = state.value

fun readMatchState(state: MutableState<Pair<List<Any?>, List<Any?>?>?>): Pair<List<Any?>, List<Any?>?>? = state.value

fun readTitleState(state: MutableState<String?>): String? = state.value

fun readBooleanState(state: MutableState<Boolean>): Boolean = state.value

fun readBitmapState(state: MutableState<Bitmap?>): Bitmap? = state.value

fun readLinkState(state: MutableState<ReadingSelection?>): ReadingSelection? = state.value

fun readFlagState(state: MutableState<Boolean>): Boolean = state.value

fun readEnabledState(state: MutableState<Boolean>): Boolean = state.value

fun readListState(state: MutableState<List<ContentBlock>?>): List<ContentBlock>? = state.value

fun readMapState(state: MutableState<Map<*, *>>): Map<*, *> = state.value

/**
 * Nothing is reported for blank search text. Otherwise it reports the word count of the search
 * text, the match count stored in counts[0] and the reading mode.
 */
fun logReadingProgress(counts: IntArray, state: MutableState<String>) {
    if (state.value.isBlank()) {
        return
    }

    Analytics.trackSearch(Analytics.countWords(state.value), counts[0], ReadingMode.READING)
}

/**
 * Converts 1-based block page numbers to distinct 0-based pages in sorted order, taking only
 * blocks with text. For example, blocks on pages 3, 1 and 3 give [0, 2]. Each rectangle found on
 * those pages is normalized to (min x, max y, max x, min y), so bounds with left 50, right 10, top
 * 20 and bottom 80 become (10, 80, 50, 20). No rectangles, or a null result from the merger, gives
 * an empty map.
 */
suspend fun collectHighlightRects(
    renderer: PdfPageCache,
    list: List<ContentBlock>,
    map: Map<*, *>,
    text: String,
): Any {
    val pages = list.filter { it.text != null }.map { it.pageNumber - 1 }.toSet().sorted()
    val result = ArrayList<OutlineLine>()

    for (page in pages) {
        val rects = renderer.findTextRects(page)
        for (rect in rects) {
            val bounds = rect.bounds
            result.add(
                OutlineLine(
                    min(bounds.left, bounds.right),
                    max(bounds.top, bounds.bottom),
                    max(bounds.left, bounds.right),
                    min(bounds.top, bounds.bottom),
                    page,
                    rect.pageIndex,
                ),
            )
        }
    }

    if (result.isEmpty()) {
        return emptyMap<Any?, Any?>()
    }

    return PageMatchMerger.mergeMatches(result, list, MapLookup(1, map), HeadingLinkResolver(list)) ?: emptyMap<Any?, Any?>()
}

/**
 * Does nothing during a running scroll or when no block has the target id. The target offset
 * becomes a fraction of the block's text length, clamped to 0–1, or 0 for empty text. A visible
 * item is left alone when that point lies between 8% and 75% of the viewport. Otherwise the list
 * animates so the point sits at 25%. For example, with a viewport of 1000, an item offset of 900,
 * a size of 400 and a fraction of 0.5, the point is at 1100, so it scrolls by 850.
 */
suspend fun scrollToMatch(
    listState: LazyListState,
    list: List<ContentBlock>,
    target: TextCursor,
) {
    if (listState.isScrollInProgress) {
        return
    }

    val index = list.indexOfFirst { it.id == target.blockId }
    if (index < 0) {
        return
    }

    val layoutInfo = listState.layoutInfo
    val viewportStart = layoutInfo.viewportStartOffset
    val viewportHeight = layoutInfo.viewportEndOffset - viewportStart
    val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    val text = list[index].text
    val length = text?.length ?: 0
    val fraction = if (length > 0) (target.offset.toFloat() / length).coerceIn(0.0F, 1.0F) else 0.0F

    if (item != null) {
        val position = item.size * fraction + item.offset - viewportStart
        val viewport = viewportHeight.toFloat()
        // Already comfortably inside the viewport
        if (position <= 0.75F * viewport && 0.08F * viewport <= position) {
            return
        }
        listState.animateScrollBy(position - viewport * 0.25F, spring())
        return
    }

    // When the item is off screen, the list jumps to the item's top and waits one frame so
    // layoutInfo holds the new layout. Then it offsets into the item by size times fraction, minus
    // 25% of the viewport, clamped at 0. For example, size 2000, fraction 0.6 and viewport 1000
    // give 950.
    listState.scrollToItem(index, 0)
    withFrameNanos(FrameWaitAction(9))

    val laidOut = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    if (laidOut != null) {
        val offset = (laidOut.size * fraction - viewportHeight * 0.25F).roundToInt()
        listState.scrollToItem(index, if (offset >= 0) offset else 0)
    }
}

/**
 * Looks up the block whose id equals text. Returns false only when there is no such block. When
 * the block is found it returns true, even if the item is not laid out after one frame. With a
 * position of 0 or below, or an empty text, the list stays at the item's top. Otherwise it offsets
 * by position divided by length, clamped to 0–1, times the item's size. For example, position 30,
 * length 120 and size 800 give 200.
 */
suspend fun scrollToTextMatch(
    listState: LazyListState,
    list: List<ContentBlock>,
    text: String,
    position: Int,
): Boolean {
    val index = list.indexOfFirst { it.id == text }
    if (index < 0) {
        return false
    }

    listState.scrollToItem(index, 0)
    val length = list[index].text?.length ?: 0
    if (position <= 0 || length <= 0) {
        return true
    }

    withFrameNanos(FrameWaitAction(8))
    val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
    if (item != null) {
        val offset = ((position.toFloat() / length).coerceIn(0.0F, 1.0F) * item.size).roundToInt()
        listState.scrollToItem(index, offset)
    }
    return true
}

/**
 * Returns null only when normalization yields null. If the DOI pattern is found, its first group
 * is passed through TextDecoding.decodeOr. If not, a url that fully matches DoiLink.pattern is
 * used as it is. Otherwise the link keeps a null target alongside the normalized url.
 */
fun parseLinkTarget(text: String): DoiLink? {
    val url = ValueHelper.normalize(text) ?: return null
    val match = DoiLink.doiPattern.find(url, 0)
    val result = when {
        match != null -> {
            val group = match.groupValues[1]
            TextDecoding.decodeOr(group, group)
        }

        DoiLink.pattern.matches(url) -> url
        else -> null
    }

    return DoiLink(result, url)
}

/**
 * Blank search text or a null list gives no matches. A block matches on a case-insensitive
 * substring of its text, or of its alternate text when it has one, and indices keep list order.
 * For example, "ab" over texts "xAB", null and "cd" with alternate text "Ab" gives [0, 2].
 */
fun findMatchIndices(text: String, list: List<ContentBlock>?): List<Int> {
    if (text.isBlank()) {
        return emptyList()
    }

    return (list ?: emptyList())
        .withIndex()
        .filter { (_, block) ->
            val blockText = block.text
            val alternateText = block.alternateText
            blockText != null && blockText.contains(text, true) ||
                block.hasAlternateText() && alternateText != null && alternateText.contains(text, true)
        }
        .map { it.index }
}

/** The pages (0-based) of the reading selection [query], as for a [SelectionRange] of its block. */
fun buildHighlightSegments(query: ReadingSelection, textIndex: QuoteAnchor?): List<Int> =
    buildHighlightSegments(SelectionRange(PageBlockContent(query.block.id, query.block.pageNumber, query.block.text ?: ""), query.start, query.end), textIndex)

/**
 * Start and end are clamped into the text, so with length 100 a range of -5 to 150 becomes 0 to
 * 100. With an anchor, the pages are the first elements of the pairs from pagesInRange. When there
 * is no anchor, or it finds no pages, the block's page minus one is used. The result is
 * deduplicated and sorted.
 */
fun buildHighlightSegments(query: SelectionRange, textIndex: QuoteAnchor?): List<Int> {
    val block = query.block
    val text = block.text ?: ""
    val length = text.length
    val range = RangeInfo(
        block,
        query.start.coerceIn(0, length),
        query.end.coerceIn(0, length),
    )

    // The map is keyed by the block's own id, so the lookup in the loop finds the anchor whenever
    // one was given. The loop runs once, over the single range.
    val map = if (textIndex != null) {
        Collections.singletonMap(block.id, textIndex)
    } else {
        emptyMap()
    }

    val list = ArrayList<Int>()
    for (item in listOf(range)) {
        val indexItem = map[item.block.id]
        val list1 = if (indexItem != null) {
            val list2 = indexItem.pagesInRange(item.start, item.end)
            val list3 = list2.map { (it.first as Number).toInt() }
            if (list3.isEmpty()) listOf(item.block.page - 1) else list3
        } else {
            listOf(item.block.page - 1)
        }

        list.addAll(list1)
    }

    return list.toSet().sorted().toList()
}
