/*
 * Manages a themes column beside a document: it opens or hides the column, sends annotations and
 * text selections to the theme service, and routes theme requests to the active controller. To
 * open the column, it may close the outline, annotation sheet or details pane so at least 640dp
 * stays for the document, measured from panelHeight. Sending takes two steps: createTheme turns a
 * ThemeLookup into an id, then sendTheme reports the outcome. If the service is not connected, the
 * id and source are kept and isThemeSaved is set. themeColumnEnabled gates every opening path.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.dp
import com.bradania.mendeley.R
import com.bradania.mendeley.billing.BillingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Coordinates the themes column: opening it beside the document, sending annotations and
 * selections to the theme service, and applying requested themes to the active controller.
 */
class ThemeColumnController(
    val host: PageHost,
    val context: Context,
    @JvmField val scope: CoroutineScope
) {
    @JvmField val themeRepository = SearchState(
        context,
        scope,
        { _ -> },
        { _ -> },
        { }
    )

    @JvmField val isColumnVisible: MutableState<Boolean> = mutableStateOf(false)

    /**
     * openThemeColumn reads this as the width to lay out against, so it must be set before that
     * call.
     */
    @JvmField var panelHeight: Float = 0f

    // Theme and source kept when a send has to be retried later.
    var selectedThemeId: String? = null
    /**
     * This and selectedThemeId are only written when sendTheme fails with NOT_CONNECTED; nothing
     * here clears them.
     */
    var themeSource: ThemeSource? = null

    /**
     * Becomes true on a NOT_CONNECTED failure and is never reset in this class.
     */
    @JvmField val isThemeSaved: MutableState<Boolean> = mutableStateOf(false)

    /** Number of theme requests handed to the controller instead of being applied directly. */
    var pendingCount: Int = 0

    /**
     * While this is false, openThemeColumn and onToolbarThemeClick only show the prompt.
     */
    @JvmField var themeColumnEnabled: Boolean = false

    companion object {
        /**
         * One instance is shared by every controller, and it hands each requestTheme result to its
         * callback.
         */
        @JvmField
        val resultCallbacks = ResultCallbacks(6)

        /** Decides which state the column should show for [controller], or null for none. */
        @JvmStatic
        fun columnStateFor(controller: AnnotationController, columnEnabled: Boolean): ColumnState? {
            val storedQuery = controller.searchPanel.query.value
            // query is non-null only while the search panel is open, and a missing stored query
            // becomes "", so an open but empty search still yields a Value state.
            val query = if (controller.searchPanel.isOpen()) storedQuery ?: "" else null
            // An explicit column setting wins; with none set, a desktop device counts as the
            // desktop layout.
            val desktopLayout = AppSettings.readerThemeColumnVisible.value
                ?: (AppSettings.deviceType() == DeviceType.DESKTOP)
            val isPremium = BillingManager.entitlement.isEntitled()
            val hasAccess = controller.hasPremiumAccess()
            val assistantLinked = AppSettings.readerManuscriptColumnVisible.value &&
                    AssistantRegistry.current?.account?.value != null
            // The checks run in priority order: Desktop, then Assistant, then Value. For example,
            // with the column enabled, a closed search panel, no desktop layout and no linked
            // assistant, the result is null.
            if (columnEnabled) {
                val isPro = isPremium || hasAccess
                if (desktopLayout && isPro) return ColumnState.Desktop
                if (assistantLinked && isPro) return ColumnState.Assistant
                if (query != null) return ColumnState.Value(query)
            }
            return null
        }
    }

    fun showColumnPrompt() {
        isColumnVisible.value = true
        val mode = if (host.activeController().isReadingMode()) ReadingMode.READING else ReadingMode.PDF
        Analytics.INSTANCE.trackFeatureUsed(FeatureKind.RESEARCH_THEME, Key.TOOLBAR, mode)
    }

    /**
     * Opens the themes column, closing side panels that would leave less than 640dp for the
     * document. Returns false if the column is not enabled or not available.
     */
    fun openThemeColumn(): Boolean {
        val host = this.host
        val controller = host.activeController()
        if (!themeColumnEnabled) {
            showColumnPrompt()
            return false
        }
        if (!FeatureGate.isAvailable(Gate.THEMES_COLUMN, controller.hasPremiumAccess())) return false

        // The search panel is closed first, so a Value state from columnStateFor no longer
        // applies.
        controller.searchPanel.setOpen(false)

        val width = panelHeight
        // An open outline is counted as 300dp.
        val outlineWidth = if (controller.isOutlineOpen()) 300.dp else null
        val sheetOpen = host.isDetailsPaneOpen() || controller.isAnnotationSheetOpen()
        val available = width - LayoutMetrics.gutterWidth(width)
        // If the document keeps at least 640dp with the current panels, nothing closes. Otherwise
        // the outline closes if it is open. The sheet or details pane closes only if the width
        // would still be under 640dp with the outline gone.
        val showState = if (LayoutMetrics.remainingWidth(available, outlineWidth, outlineWidth != null, sheetOpen) >= 640.dp) {
            ShowState(false, false)
        } else {
            ShowState(
                outlineWidth != null,
                sheetOpen && LayoutMetrics.remainingWidth(available, outlineWidth, false, true) < 640.dp
            )
        }

        if (showState.textPaneCompact) controller.setOutlineOpen(false)
        if (showState.splitPaneCompact) {
            // In reading mode with the annotation sheet open, the sheet is closed; otherwise the
            // details pane is closed.
            if (controller.isReadingMode() && controller.isAnnotationSheetOpen()) controller.setAnnotationSheetOpen(false)
            else if (host.isDetailsPaneOpen()) host.closeDetailsPane()
        }

        AppSettings.setReaderManuscriptColumnVisible(false)
        // With this setting true, columnStateFor reports Desktop for Pro users, and
        // onToolbarThemeClick uses that state to hide the column again.
        AppSettings.setReaderThemeColumnVisible(true)

        val mode = if (host.activeController().isReadingMode()) ReadingMode.READING else ReadingMode.PDF
        Analytics.INSTANCE.trackFeatureUsed(FeatureKind.RESEARCH_THEME, Key.TOOLBAR, mode)
        return true
    }

    suspend fun sendTheme(controller: AnnotationController, themeId: String, source: ThemeSource) {
        when (val result = ThemeServiceProvider.service().sendTheme(themeId)) {
            is ThemeSent -> {
                val message = context.getString(R.string.themes_sent, result.theme.title())
                controller.showMessage(message, false)
                // Only a send that started from a PDF selection clears the selection once it
                // succeeds.
                if (source == ThemeSource.PDF_SELECTION) {
                    controller.clearSelection()
                }
                Analytics.recordEvent(Analytics.INSTANCE, "Theme.sent", mapOf("surface" to source.surfaceName), 4)
                UsageMilestones.record(Milestone.FIRST_THEME_SEND)
                Analytics.INSTANCE.trackFeatureUsed(FeatureKind.RESEARCH_THEME, null, null)
            }
            is ThemeSendFailed -> when (result.reason) {
                // No message is shown here; the theme id and source are kept so the send can be
                // retried.
                SendFailure.NOT_CONNECTED -> {
                    selectedThemeId = themeId
                    themeSource = source
                    isThemeSaved.value = true
                }
                else -> {
                    val message = context.getString(R.string.themes_save_failed)
                    controller.showMessage(message, false)
                }
            }
        }
    }

    suspend fun documentHash(controller: AnnotationController): String? {
        val file = controller.documentFile ?: return null
        // Hashing failures are swallowed and give null, the same result as a controller with no
        // file.
        return runCatching { FileHashes.hashOf(file) }.getOrNull()
    }

    suspend fun requestTheme(controller: AnnotationController, request: ThemeRequest, callback: (Boolean) -> Unit) {
        val isReading = request.type == ThemeType.READING
        val isPro = BillingManager.entitlement.isEntitled() || controller.hasPremiumAccess()
        // Only Pro users get switched into reading mode for a READING request. A non-Pro user in
        // PDF mode skips the queue below and goes straight to applyTheme.
        if (isReading && !controller.isReadingMode() && isPro) {
            controller.enterReadingMode()
        }
        // In reading mode the controller picks the request up itself.
        if (controller.isReadingMode() && (isReading || !controller.isAnnotationSheetOpen())) {
            // A queued request always reports true to the callback, whether or not it is later
            // applied.
            pendingCount++
            controller.pendingTheme.value = QueuedTheme(request)
            resultCallbacks.deliver(true, callback)
            return
        }
        val applied = controller.applyTheme(request)
        resultCallbacks.deliver(applied, callback)
    }

    fun sendAnnotation(controller: AnnotationController, annotationId: String, themeType: ThemeType, source: ThemeSource) {
        // One annotation can be stored as several highlights across pages. The one on the lowest
        // page supplies kind, text and comment, and pages become distinct and sorted, so pages 3,
        // 1, 3 give [1, 3].
        val parts = controller.highlightList.filterIsInstance<StoredHighlight>().filter { it.id == annotationId }
        val first = parts.minByOrNull { it.pageIndex } ?: return
        val kind = first.kind
        val pages = parts.map { it.pageIndex }.distinct().sorted()
        // A sticky note sends its text as the note, with no text field. Other kinds send their
        // text, plus a note built from the comment and the indexed text joined by a newline, or
        // null if both are blank.
        val note = if (kind == "sticky_note") {
            null
        } else {
            val comment = first.comment?.takeIf { !it.isBlank() }
            val text = AnnotationIndex.byId(controller.highlightList.filterIsInstance<StoredHighlight>())[annotationId]?.text?.takeIf { !it.isBlank() }
            listOfNotNull(comment, text).joinToString("\n").ifEmpty { null }
        }
        val lookup = if (kind == "sticky_note") {
            ThemeLookup(null, pages, first.text)
        } else {
            ThemeLookup(first.text, pages, note)
        }
        // If there is nothing to look up, the service is never called.
        if (lookup.text.isNullOrBlank() && lookup.note.isNullOrBlank()) return

        val payload = { Triple(first, pages, themeType) }
        scope.launch {
            // A null id from createTheme ends the coroutine without any message.
            val themeId = ThemeServiceProvider.service().createTheme(lookup, payload()) ?: return@launch
            sendTheme(controller, themeId, source)
        }
    }

    fun sendSelection(controller: AnnotationController) {
        val selection = controller.getCurrentSelection<SelectionRange>() ?: return
        // A missing or blank selection sends nothing.
        val text = selection.text.takeUnless { it.isBlank() } ?: return
        val lookup = ThemeLookup(text, listOf(selection.pageIndex))
        val payload = { selection }
        scope.launch {
            val themeId = ThemeServiceProvider.service().createTheme(lookup, payload()) ?: return@launch
            sendTheme(controller, themeId, ThemeSource.PDF_SELECTION)
        }
    }

    fun onToolbarThemeClick() {
        if (!themeColumnEnabled) {
            showColumnPrompt()
            return
        }
        val host = this.host
        // The button toggles the column: if it is already shown in the desktop layout, it is
        // hidden.
        if (columnStateFor(host.activeController(), themeColumnEnabled) == ColumnState.Desktop) {
            AppSettings.setReaderThemeColumnVisible(false)
            return
        }
        val controller = host.activeController()
        if (!BillingManager.entitlement.isEntitled() && !controller.hasPremiumAccess()) {
            showColumnPrompt()
            return
        }
        // This can still return false if FeatureGate refuses THEMES_COLUMN; the result is ignored
        // here.
        openThemeColumn()
    }
}
