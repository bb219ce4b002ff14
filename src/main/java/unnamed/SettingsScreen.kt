package unnamed

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.bradania.mendeley.R
import com.bradania.mendeley.export.NotesExport
import java.io.File
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import com.bradania.mendeley.ai.TextGenerationException

/**
 * The settings screen over the library: [SettingsScreen.show] with the pages of [settingsTabs],
 * drawn with [account]; back and the title's back button run [onBack].
 */
@Composable
fun SettingsScreen(account: AccountStore, onBack: () -> Unit) {
    val tabs = remember { settingsTabs() }
    val back = remember(onBack) { object : nv1 { override fun invoke(): Any? = onBack() } }
    SettingsScreen.show(null, false, ViewConfig(account, back), tabs, true, null, ComposeScope.of(currentComposer), 0, 33)
}

/**
 * The body of [SettingsScreen.show]: a full-screen dialog (back closes it while [backCloses]) with
 * SettingsPaneContent's settings frame (kind 1) over [tabs], drawn with [config]'s account and
 * closed by its back action, its first page open at once when [pageOpenAtStart]; [content], when
 * given, is drawn over the frame.
 */
@Composable
@NonRestartableComposable
fun SettingsDialog(pageOpenAtStart: Boolean, config: ViewConfig, tabs: ArrayList<*>, backCloses: Boolean, content: ViewModelHost?) {
    val selected = remember { StateFactory.create(tabs[0]) }
    // Read here, so a page picked restarts the dialog through its restart lambda (SettingsLambda).
    val tab = selected.value as SettingsTab
    val pageOpen = remember { StateFactory.create(pageOpenAtStart) }
    val events = remember { object : DrawFunction { override fun invoke(p1: Any?): Any? = Unit } }
    Dialog(
        onDismissRequest = { config.onBack.invoke() },
        properties = DialogProperties(dismissOnBackPress = backCloses, usePlatformDefaultWidth = false),
    ) {
        Surface(Modifier.fillMaxSize()) {
            BoxWithConstraints(Modifier.fillMaxSize()) {
                val frame = SettingsPaneContent(config.onBack, pageOpen, tab, config.account, events, maxWidth < 600.dp, tabs, selected)
                frame.apply(ConstrainedScope(this), ComposeScope.of(currentComposer), 0)
                content?.invoke(this, currentComposer, 0)
            }
        }
    }
}

/**
 * The settings pages: the pen (stylus only, handwriting search, the stylus button, ink, ink sync),
 * reading, the notes folder, figure export, translation, the own AI key, citations, privacy,
 * the watched folder and the FAQ.
 */
fun settingsTabs(): ArrayList<SettingsTab> = arrayListOf(
    SettingsTab(0, R.string.reader_pen) { _, _, _ -> PenSettings() },
    SettingsTab(1, R.string.faq_group_reading) { _, _, _ -> ReaderSettings() },
    SettingsTab(2, R.string.whatsnew_notes_folder_title) { _, _, _ -> NotesFolderSettings() },
    SettingsTab(3, R.string.whatsnew_extract_title) { _, _, _ -> FigureExportSettings() },
    SettingsTab(4, R.string.reading_translation_toggle) { _, _, _ -> TranslationModelSettings() },
    SettingsTab(5, R.string.whatsnew_ai_own_key_title) { _, _, _ -> OwnKeySettings() },
    SettingsTab(6, R.string.settings_citations) { _, _, _ -> CitationSettings() },
    SettingsTab(7, R.string.purchase_link_privacy) { account, _, _ -> PrivacySettings(account) },
    SettingsTab(8, R.string.purchase_feature_watch_folder) { _, _, _ -> WatchFolderSettings() },
    SettingsTab(9, R.string.settings_faq) { _, _, _ -> FaqPage() },
)

/** A row that shows [label] and a switch set to [checked]; a tap runs [onChange] with the new value. */
@Composable
private fun SwitchRow(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(
        Modifier.fillMaxWidth().toggleable(checked, onValueChange = onChange).padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(label, Modifier.weight(1f))
        Switch(checked, onCheckedChange = null)
    }
}

/**
 * [title] over a row with a radio button for each of [choices], shown by [label]; the one equal to
 * [current] is selected, and a tap runs [onPick] with the row's choice.
 */
@Composable
private fun <T> ChoiceGroup(title: String, choices: Iterable<T>, current: T, label: @Composable (T) -> String, onPick: (T) -> Unit) {
    Text(title, Modifier.padding(16.dp))
    for (choice in choices) {
        Row(
            Modifier.fillMaxWidth().selectable(choice == current, onClick = { onPick(choice) }).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(choice == current, onClick = null)
            Text(label(choice), Modifier.padding(start = 8.dp))
        }
    }
}

/**
 * The pen page: ink from a stylus only (PreferenceSetter 7), handwriting search (ContextAction 10),
 * what the stylus button does (PreferenceSetter 8), ink on or off (PreferenceSetter 15) and
 * whether ink syncs (PreferenceSetter 18).
 */
@Composable
private fun PenSettings() {
    val context = LocalContext.current
    val setStylusOnly = remember { PreferenceSetter(7) }
    val setHandwritingSearch = remember(context) { ContextAction(context, 10) }
    val setStylusButton = remember { PreferenceSetter(8) }
    Column {
        SwitchRow(stringResource(R.string.settings_stylus_only), AppSettings.stylusOnlyInk()) { setStylusOnly.invoke(it) }
        SwitchRow(stringResource(R.string.settings_handwriting_search), AppSettings.handwritingSearchEnabled()) { setHandwritingSearch.invoke(it) }
        ChoiceGroup(stringResource(R.string.settings_stylus_button), StylusButton.entries, AppSettings.stylusButton.value, { choice -> stringResource(stylusButtonLabels.getValue(choice)) }) { choice -> setStylusButton.invoke(choice) }
        SwitchRow(stringResource(R.string.settings_ink_enabled), AppSettings.inkEnabled.value) { PreferenceSetter(15).invoke(it) }
        SwitchRow(stringResource(R.string.settings_ink_sync), AppSettings.inkSyncEnabled()) { PreferenceSetter(18).invoke(it) }
    }
}

/**
 * The reading page: dark PDF pages (PreferenceSetter 1), how the reader moves through pages
 * (PreferenceSetter 12), the e-ink optimisation (PreferenceSetter 11, which also sets the scroll
 * mode while none was picked), the reader without its toolbar (PreferenceSetter 14), the app's
 * light or dark look (AppSettings.appearance, which dark pages follow; no first-commit line sets it),
 * the page colour (DispatchingFunction2 kind 3, which keeps AppSettings.pageColor as its key) and
 * the read-aloud speed (DispatchingFunction2 kind 22, AppSettings.readAloudRate).
 */
@Composable
private fun ReaderSettings() {
    Column {
        SwitchRow(stringResource(R.string.settings_dark_pdf_pages), AppSettings.darkPdfPages()) { PreferenceSetter(1).invoke(it) }
        ChoiceGroup(stringResource(R.string.settings_scroll_mode), ScrollMode.entries, AppSettings.scrollMode(), { mode -> stringResource(if (mode == ScrollMode.PAGED) R.string.settings_scroll_paged else R.string.settings_scroll_vertical) }) { mode -> PreferenceSetter(12).invoke(mode) }
        SwitchRow(stringResource(R.string.whatsnew_eink_title), AppSettings.einkOptimized()) { PreferenceSetter(11).invoke(it) }
        SwitchRow(stringResource(R.string.settings_clean_screen), AppSettings.readingCleanScreen.value) { PreferenceSetter(14).invoke(it) }
        ChoiceGroup(stringResource(R.string.settings_appearance), ReadingTheme.values().asList(), AppSettings.appearance.value, { theme -> stringResource(appearanceLabels.getValue(theme)) }) { theme ->
            AppSettings.appearance.value = theme
            AppSettings.prefs?.edit()?.putString("appearance", theme.name)?.apply()
        }
        ChoiceGroup(stringResource(R.string.whatsnew_page_color_title), PageColor.ALL, AppSettings.pageColor.value, { color -> color.key().replaceFirstChar { it.titlecase() } }) { color ->
            DispatchingFunction2(1, AppSettings.INSTANCE, AppSettings::class.java, "updatePageColor", "updatePageColor(Lunnamed/PageColor;)V", 0, 3).invoke(color)
        }
        ChoiceGroup(stringResource(R.string.settings_read_aloud_rate), readAloudRates, AppSettings.readAloudRate.floatValue, { rate -> PaperIconsKt.formatZoom(rate) }) { rate ->
            DispatchingFunction2().invoke(rate)
        }
    }
}

/** The figure export page: the resolution figures are exported at (PreferenceSetter 20, one of AppSettings.figureDpiOptions). */
@Composable
private fun FigureExportSettings() {
    Column {
        ChoiceGroup(stringResource(R.string.settings_figure_dpi), AppSettings.figureDpiOptions, AppSettings.figureDpi.intValue, { dpi -> stringResource(R.string.settings_figure_dpi_choice, dpi) }) { dpi -> PreferenceSetter(20).invoke(dpi) }
    }
}

/**
 * The privacy page: whether crash reports are sent (PreferenceSetter 3; MultiLambda 28 starts or
 * stops the crash reporter) and "Send diagnostics" (TaskCoroutine2's diagnostics kind with
 * [account]: the zip goes to the share sheet; a failure's class shows under the button).
 */
@Composable
private fun PrivacySettings(account: AccountStore) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val error = remember { jw7.d(null) as po3<Any?> }
    val busy = remember { jw7.d(false) as po3<Any?> }
    Column {
        SwitchRow(stringResource(R.string.settings_crash_reports), AppSettings.analyticsSharing.value) { PreferenceSetter(3).invoke(it) }
        TextButton(onClick = {
            busy.value = true
            error.value = null
            scope.launch { TaskCoroutine2(context, account, error, busy, 8).invoke(null) }
        }, Modifier.padding(horizontal = 8.dp), enabled = busy.value != true) {
            Text(stringResource(R.string.whatsnew_diagnostics_send_title))
        }
        (error.value as String?)?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
    }
}

/** The read-aloud speeds offered, as multiples of the engine's normal rate. */
private val readAloudRates = listOf(0.75f, 1f, 1.25f, 1.5f, 2f)

/** The string of each appearance choice. */
private val appearanceLabels = mapOf(
    ReadingTheme.SYSTEM to R.string.settings_appearance_system,
    ReadingTheme.LIGHT to R.string.settings_appearance_light,
    ReadingTheme.DARK to R.string.settings_appearance_dark,
)

/** The string of each stylus button choice. */
private val stylusButtonLabels = mapOf(
    StylusButton.TOGGLE_ERASER to R.string.settings_stylus_button_eraser,
    StylusButton.PREVIOUS_TOOL to R.string.settings_stylus_button_previous,
    StylusButton.NONE to R.string.settings_stylus_button_none,
)

/**
 * The watched-folder page, a paid feature (Gate.WATCH_FOLDER): the folder whose new PDFs the
 * library imports, chosen with the system's folder picker (without the feature, the purchase
 * screen opens instead), what is done with them (SwitchedLambda 4: imported, or imported and
 * renamed, which starts an import that outlives the page), and the rename template, kept where the
 * start loads it ("bradania.rename.template"; blank stands for MetadataLookup.DEFAULT_TEMPLATE).
 */
@OptIn(DelicateCoroutinesApi::class)
@Composable
private fun WatchFolderSettings() {
    val context = LocalContext.current
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        if (uri != null) WatchedFolders.choose(context, uri)
    }
    Column {
        TextButton(onClick = {
            if (FeatureGate.isAvailable(Gate.WATCH_FOLDER, false)) pick.launch(null)
            else Paywall.show(null, Gate.WATCH_FOLDER, PurchaseSource.SETTINGS)
        }, Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.notes_folder_choose)) }
        ChoiceGroup(stringResource(R.string.settings_watch_folder_mode), WatchFolderMode.ENTRIES, AppSettings.watchFolderMode.value, { mode ->
            stringResource(if (mode == WatchFolderMode.IMPORT_ONLY) R.string.settings_watch_folder_import else R.string.settings_watch_folder_rename)
        }) { mode -> SwitchedLambda(TaskScope.of(GlobalScope), context.applicationContext, 4).invoke(mode) }
        OutlinedTextField(AppSettings.renameTemplate.value, { template ->
            AppSettings.renameTemplate.value = template
            AppSettings.prefs?.edit()?.putString("bradania.rename.template", template)?.apply()
        }, Modifier.fillMaxWidth().padding(16.dp), label = { Text(stringResource(R.string.settings_rename_template)) },
            placeholder = { Text(MetadataLookup.DEFAULT_TEMPLATE) })
    }
}

/**
 * The citations page: the form copied citation keys take (DispatchTask 15), each choice shown by
 * its own example, and whether renaming a watched folder's PDFs looks metadata up online
 * (Interpolator 9) and keeps file names to ASCII (Interpolator 10).
 */
@Composable
private fun CitationSettings() {
    Column {
        ChoiceGroup(stringResource(R.string.settings_citation_key_form), CitationKeyForm.entries, AppSettings.citationKeyForm.value, { form -> form.format("key") }) { form -> DispatchTask(15, form).invoke() }
        SwitchRow(stringResource(R.string.settings_rename_network_lookup), AppSettings.renameNetworkLookup.value) { Interpolator(9).invoke(it) }
        SwitchRow(stringResource(R.string.settings_rename_ascii_only), AppSettings.renameAsciiOnly.value) { Interpolator(10).invoke(it) }
    }
}

/**
 * The notes folder page: choose or change the folder through the system folder picker
 * (ContextAction 7 takes the picked folder, PanelContent 0 labels the button), while one is set
 * "Stop using folder" (LambdaDispatch 28) to forget it, and whether notes are exported on their
 * own (NotesExporter.autoExport, stored for the next start).
 */
@Composable
private fun NotesFolderSettings() {
    val context = LocalContext.current
    var configured by remember { mutableStateOf(NotesExport.isConfigured()) }
    val pick = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
        ContextAction(context, 7).invoke(uri)
        configured = NotesExport.isConfigured()
    }
    var autoExport by remember { mutableStateOf(NotesExporter.autoExport) }
    Column {
        val label = um0(PanelContent(if (configured) "" else null, 0), false, 0x4e4f5400)
        @Suppress("UNCHECKED_CAST")
        TextButton(onClick = { PickerAction(PickerCallback(pick as ActivityResultLauncher<Any>), 0).invoke() }, Modifier.padding(horizontal = 8.dp)) { label.invoke(this, currentComposer, 0) }
        if (configured) {
            val stop = um0(LambdaDispatch(28), false, 0x4e4f541c)
            TextButton(onClick = { NotesExport.forget(context); configured = false }, Modifier.padding(horizontal = 8.dp)) { stop.invoke(this, currentComposer, 0) }
        }
        SwitchRow(stringResource(R.string.settings_notes_auto_export), autoExport) {
            NotesExporter.autoExport = it
            AppSettings.prefs?.let { prefs -> Helpers.putBooleanAndApply(prefs, "bradania.notesFolder.autoExport", it) }
            autoExport = it
        }
    }
}

/**
 * The translation page: where the device stands with the on-device model (TranslationSupportTask 5)
 * and, while it is missing, its download (TranslationSupportTask 6 queues
 * TranslationModelDownloadWorker; after a failure DownloadResumeContent labels it); the page follows
 * that work's state. Once ready, the model can be removed after a confirm (SwitchTask 7) or timed
 * (BenchmarkRunner).
 */
@Composable
private fun TranslationModelSettings() {
    val context = LocalContext.current
    val work by remember { WorkManager.getInstance(context).getWorkInfosForUniqueWorkFlow("bradania-translation-model-download") }
        .collectAsState(emptyList())
    val state = work.firstOrNull()?.state
    var removals by remember { mutableStateOf(0) }
    val status = remember(state, removals) { TranslationSupportTask(context, 5).invoke() as ModelFiles.Status }
    @Suppress("UNCHECKED_CAST")
    val confirm = remember { StateFactory.mutableStateOf(false) as MutableState<Boolean> }
    val scope = rememberCoroutineScope()
    var bench by remember { mutableStateOf<String?>(null) }
    val busy = state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING
    val text = when {
        status == ModelFiles.Status.READY -> R.string.settings_translation_model_ready
        status == ModelFiles.Status.UNAVAILABLE -> R.string.settings_translation_model_unavailable
        busy -> R.string.settings_translation_model_downloading
        state == WorkInfo.State.FAILED -> R.string.settings_translation_model_failed
        else -> R.string.settings_translation_model_needed
    }
    Column {
        Text(stringResource(text), Modifier.padding(16.dp))
        if (status == ModelFiles.Status.NEEDS_MODEL) {
            TextButton(onClick = { TranslationSupportTask(context, 6).invoke() }, Modifier.padding(horizontal = 8.dp), enabled = !busy) {
                // After a failed download the label is DownloadResumeContent's (its size is not read then).
                if (state == WorkInfo.State.FAILED) DownloadResumeContent(true, context, TranslationPackage(TranslationPackage.Details(0L))).b(this, ComposeScope.of(currentComposer), 0)
                else Text(stringResource(R.string.settings_translation_model_download))
            }
        }
        if (status == ModelFiles.Status.READY) {
            TextButton(onClick = { confirm.value = true }, Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.settings_translation_model_remove)) }
            // BenchmarkRunner times the model's translator; its measurement or failure shows below.
            TextButton(onClick = {
                val file = ModelFiles.modelFile(context)
                scope.launch(Dispatchers.Default) {
                    bench = try {
                        val m = BenchmarkRunner.runBenchmark(TranslationModel(scope, file, File(file.parentFile, "tokenizer.json"), {}, { _: Any? -> }, {}, {}), null, IndexedSupplier(3))
                        context.getString(R.string.settings_translation_benchmark_result, m.tokensPerSecond, m.score)
                    } catch (e: Exception) { e.message }
                }
            }, Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.settings_translation_benchmark)) }
            bench?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
        }
    }
    if (confirm.value) {
        val file = ModelFiles.modelFile(context)
        val model = TranslationModel(scope, file, File(file.parentFile, "tokenizer.json"), {}, { _: Any? -> }, {}, { removals++ })
        AlertDialog(
            onDismissRequest = { confirm.value = false },
            confirmButton = { TextButton(onClick = { SwitchTask(model, confirm, context, 7).invoke() }) { Text(stringResource(R.string.settings_translation_model_remove)) } },
            dismissButton = { TextButton(onClick = { confirm.value = false }) { Text(stringResource(R.string.settings_cancel)) } },
            text = { Text(stringResource(R.string.settings_translation_model_remove_ask)) },
        )
    }
}

/** Logs the outcome of the own-key consent (ConsentEvent) under "ai-own-key". */
private object ConsentLog : TriFunction {
    override fun apply(obj: Any?, obj2: Any?, obj3: Any?): Any? = AppLog.log("ai-own-key", "consent", obj.toString())
    override val arity: Int get() = 3
}

/**
 * The own-key page over the own-key settings (PageRegistry.current) and a PageLoader of them:
 * [DocumentPageViews.pageContent], and below it what the loader holds
 * ([DocumentPageViews.pageLoaderContent]), whose retry loads it anew.
 */
@Composable
private fun OwnKeySettings() {
    val session = PageRegistry.current ?: return
    val scope = rememberCoroutineScope()
    val loader = remember { PageLoader(session, ConsentLog, scope, { null }, { null }) }
    val reload = remember(loader) { object : nv1 { override fun invoke(): Any? = loader.reload() } }
    Column {
        DocumentPageViews.pageContent(session, loader, reload, ComposeScope.of(currentComposer), 0)
        DocumentPageViews.pageLoaderContent(session, loader, reload, ComposeScope.of(currentComposer), 0)
    }
}

/**
 * The body of [DocumentPageViews.pageContent]: the stored key as InitTask 24 shows it and a button
 * that opens [ComposeSupport.consentDialog] for a key. Its Agree asks [loader]'s consent: a first
 * key waits among its pending keys under ConsentGranted, a new key for the one in use is stored
 * and asks ConsentInUse; the answer is applied (ActionDispatcher2 kind 0) and [onSaved] runs.
 * "Try the key" generates a line through [TextGenerationAdapter] and shows it or its error code.
 * Closing the dialog drops any answer left (kind 1).
 */
@Composable
@NonRestartableComposable
fun OwnKeyPage(session: DocumentSessionHandler, loader: PageLoader, onSaved: nv1) {
    val agree = remember(loader) { ActionDispatcher2(0, loader, PageLoader::class.java, "onConsent", "onConsent()V", 0, 0) }
    val cancel = remember(loader) { ActionDispatcher2(0, loader, PageLoader::class.java, "dismissConsent", "dismissConsent()V", 0, 1) }
    val consent = stringResource(R.string.settings_own_key_consent)
    var asking by remember { mutableStateOf(false) }
    var reply by remember { mutableStateOf<String?>(null) }
    val scope = rememberCoroutineScope()
    val submit = remember(loader) {
        object : dw1 {
            override fun invoke(text: Any?, completion: Any?): Any? {
                val key = (text as String).trim()
                if (loader.currentKey().isEmpty()) {
                    loader.pendingKeysState.value = listOf(StoredKey(key))
                    loader.consentState.value = ConsentGranted.INSTANCE
                } else {
                    loader.saveKey(key)
                    loader.consentState.value = ConsentInUse(consent)
                }
                agree.invoke()
                onSaved.invoke()
                return ConsentStatus.ACCEPTED
            }
        }
    }
    Column {
        Text(stringResource(R.string.faq_ai_own_key_body), Modifier.padding(16.dp))
        (InitTask(24).invoke() as String?)?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
        TextButton(onClick = { asking = true }, Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.settings_own_key_label)) }
        // A generation with the key through TextGenerationAdapter: its reply, or why it failed.
        TextButton(onClick = {
            scope.launch {
                reply = try {
                    TextGenerationAdapter(ValueHolder(null), KeyProvider(session)).generate("Summarise the text in one sentence.", "This key works. It is sent to the AI endpoint.")
                } catch (e: TextGenerationException) { e.code.name }
            }
        }, Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.settings_own_key_try)) }
        reply?.let { Text(it, Modifier.padding(horizontal = 16.dp)) }
    }
    if (asking) ComposeSupport.consentDialog(submit, object : nv1 { override fun invoke(): Any? { cancel.invoke(); asking = false; return Unit } }, ComposeScope.of(currentComposer), 0)
}

/**
 * The body of [DocumentPageViews.pageLoaderContent]: nothing for no [state], a note while it is
 * Loading, a failed load's error with a retry button that runs [onRetry], or the loaded content.
 */
@Composable
@NonRestartableComposable
fun PanelLoadState(state: Any?, onRetry: nv1) {
    when (state) {
        null -> Unit
        is Loading -> LoadingRow(stringResource(R.string.library_loading))
        is Failure -> Column {
            Text(state.exception.message ?: state.exception.toString(), Modifier.padding(16.dp))
            TextButton(onClick = { onRetry.invoke() }, Modifier.padding(horizontal = 8.dp)) { Text(stringResource(R.string.webdav_retry)) }
        }
        else -> Text(state.toString(), Modifier.padding(16.dp))
    }
}
