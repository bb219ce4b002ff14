/*
 * Runs one of many small UI or background actions as a no-argument callback, chosen by an integer
 * kind and fed by four untyped slots. The constructors only fill the slots; invoke switches on
 * kind and casts each slot to the types that branch expects, so the kind and the slot contents
 * must match or a ClassCastException follows. Most branches return Kotlin Unit, but kinds 2, 3 and
 * 23 return a result object, and some branches return null when an enum ordinal matches no case.
 * Many branches reset a MutableStateBox flag before calling on, and several start work through
 * CoroutineBuilders.launch in a scope passed in a slot.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;

import com.bradania.mendeley.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Implements Function0 so one object can stand in for any of the 29 branches wherever a
 * no-argument lambda is expected; the value of kind decides which branch runs and how the four
 * slots are read.
 */
public final class DispatchedAction implements Function0 {
    /**
     * Selects the switch branch in invoke: values 0 to 27 have their own case, and any other value
     * runs the default WebDAV branch.
     */
    public final int kind;
    /**
     * First argument of the selected action; its type depends on kind, for example a TriFunction
     * for kind 0, an ArchiveHandle for kind 2 or a Context for kind 6.
     */
    public final Object receiver;
    /**
     * Second argument; its type also depends on kind, for example a MutableStateBox holding text
     * in kind 0 or a String in kind 5.
     */
    public final Object second;
    public final Object third;
    /**
     * Fourth argument; in most branches it is a MutableStateBox that the action updates, but kind
     * 2 and kind 3 keep a byte array here and kind 8 a ZoomState.
     */
    public final Object fourth;

    /**
     * Argument order differs from field order: the typed box goes into fourth and the three plain
     * objects go into receiver, second and third.
     */
    public DispatchedAction(int kind, MutableStateBox fourth, Object receiver, Object second, Object third) {
        this.kind = kind;
        this.receiver = receiver;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Another argument order: the parameters fill receiver, third, fourth and second in that
     * order, so callers must pass the boxes in the order the chosen kind reads them.
     */
    public DispatchedAction(Object receiver, Object third, MutableStateBox fourth, MutableStateBox second, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    /**
     * Untyped variant used when no slot needs a compile-time type; the parameters fill receiver,
     * fourth, second and third in that order.
     */
    public DispatchedAction(Object receiver, Object fourth, Object second, Object third, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    /**
     * Always builds a kind 12 action, the branch that starts a pending import once, with the
     * context in third and the in-progress flag box in fourth.
     */
    public DispatchedAction(ImportHolder receiver, CoroutineScope2 second, MutableStateBox fourth, Context third) {
        this.kind = 12;
        this.receiver = receiver;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                TriFunction triFunction = (TriFunction) this.receiver;
                MutableStateBox mutableStateBox = (MutableStateBox) this.fourth;
                MutableStateBox mutableStateBox2 = (MutableStateBox) this.second;
                MutableStateBox mutableStateBox3 = (MutableStateBox) this.third;
                // Reads all three boxes at call time, not at construction, so the TriFunction gets
                // the latest text: the first box as is, the second split on newline characters
                // into a list, and the third parsed by IntParser.
                triFunction.apply((String) mutableStateBox.getValue(), CharSets.split((String) mutableStateBox2.getValue(), new char[]{'\n'}), IntParser.parse((String) mutableStateBox3.getValue()));
                return unit;
            case 1:
                ((SessionRunner) this.receiver).run((Function0) this.fourth, (SessionState) this.second, (SessionConfig) this.third);
                return unit;
            case 2:
                ArchiveHandle archiveHandle = (ArchiveHandle) this.receiver;
                byte[] bArr = (byte[]) this.fourth;
                Function1 drawFunction = (Function1) this.second;
                Codec codec = ((SourceHolder) this.third).codec;
                // prepare runs before revision is read, so the revision stored in the MergeResult
                // is the one seen after preparation and before any pending entry is applied.
                archiveHandle.prepare();
                int i = archiveHandle.revision;
                ChunkState chunkState = archiveHandle.chunkState;
                // Throws a NullPointerException at once if the input bytes are null, before the
                // pending list is taken.
                bArr.getClass();
                // Takes the pending entries and clears the field right after, so each entry is
                // applied by exactly one invoke; a null list is treated as empty, and the bytes
                // then pass through unchanged.
                List list = (ArrayList) chunkState.pending;
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                chunkState.pending = null;
                Iterator it = list.iterator();
                // bArr2 holds the running result: each pending entry transforms the output of the
                // entry before it.
                byte[] bArr2 = bArr;
                while (it.hasNext()) {
                    PageAnnotations pageAnnotations = (PageAnnotations) it.next();
                    byte[] bArr3;
                    try {
                        // If a page transform throws, the error goes to the callback and the entry
                        // is skipped, so bArr2 keeps its earlier value and the next entry works on
                        // that.
                        bArr3 = (byte[]) pageAnnotations.page.invoke(bArr2);
                    } catch (Exception e) {
                        drawFunction.invoke(e);
                        continue;
                    }
                    // Compares the annotation ids before and after the transform with the ids the
                    // entry expects; the merger is tried only when they differ but the list sizes
                    // match.
                    List list2 = AnnotationUtils.diffAnnotationIds(bArr2, bArr3);
                    List list3 = pageAnnotations.annotations;
                    if (!list2.equals(list3) && list2.size() == list3.size()) {
                        ArrayList join = CollectionJoiner.join(list2, list3);
                        ArrayList arrayList = new ArrayList();
                        Iterator it2 = join.iterator();
                        while (it2.hasNext()) {
                            Object entry = it2.next();
                            CacheEntry cacheEntry = (CacheEntry) entry;
                            // Keeps only pairs whose two strings differ, so the merger receives
                            // just the ids that changed.
                            if (!EqualityUtils.areEqual((String) cacheEntry.first, (String) cacheEntry.second)) {
                                arrayList.add(entry);
                            }
                        }
                        try {
                            // A successful merge replaces the transform output as the running
                            // bytes; continue skips the plain assignment below so the merged bytes
                            // are not overwritten.
                            bArr2 = (byte[]) ((Function2) chunkState.merger).invoke(bArr3, arrayList);
                            continue;
                        } catch (Exception e2) {
                            // A failed merge is reported, then control falls through and the
                            // unmerged transform output becomes the running bytes.
                            drawFunction.invoke(e2);
                        }
                    }
                    bArr2 = bArr3;
                }
                // Writes back only when the final bytes differ from what the codec currently
                // holds, so a run that changes nothing causes no store.
                if (!Arrays.equals(bArr2, codec.current(null))) {
                    codec.store(bArr2);
                }
                return new MergeResult(bArr2, i);
            case 3:
                SourceHolder sourceHolder = (SourceHolder) this.receiver;
                byte[] bArr4 = (byte[]) this.fourth;
                Function1 drawFunction2 = (Function1) this.second;
                Function2 function2 = (Function2) this.third;
                // Encoding always happens and its result is returned; listeners are told only when
                // the result asks for a notice and at least one listener is registered.
                EncodeResult encode = sourceHolder.codec.encode(bArr4, drawFunction2);
                byte[] bArr5 = encode.newBytes;
                byte[] bArr6 = encode.oldBytes;
                if (encode.shouldNotify()) {
                    List listeners = sourceHolder.getListeners();
                    if (!listeners.isEmpty()) {
                        if (function2 != null) {
                            // An optional hook may swap the callback based on the old and new
                            // bytes; a null hook or a null return keeps the original callback.
                            Function1 apply = (Function1) function2.invoke(bArr6, bArr5);
                            if (apply != null) {
                                drawFunction2 = apply;
                            }
                        }
                        Iterator listenerIterator = listeners.iterator();
                        while (listenerIterator.hasNext()) {
                            ((ArchiveHandle) listenerIterator.next()).onSourceChanged(drawFunction2, bArr6, bArr5);
                        }
                    }
                }
                return encode;
            case 4:
                Function0 function0 = (Function0) this.receiver;
                StoppableSession consumer22 = (StoppableSession) this.second;
                CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.third;
                MutableStateBox mutableStateBox4 = (MutableStateBox) this.fourth;
                // A supplied function0 takes priority and replaces the default behaviour entirely;
                // the session is only checked when no function was given.
                if (function0 == null) {
                    if (consumer22.canProceed()) {
                        // The flag box is set to false right after launching, not when the task
                        // ends, and only when canProceed allowed the launch.
                        CoroutineBuilders.launch(coroutineScope2, null, null, new ContinuationTask(consumer22, null, 4), 3);
                        mutableStateBox4.setValue(Boolean.FALSE);
                    }
                } else {
                    function0.invoke();
                }
                return unit;
            case 5:
                Function1 drawFunction3 = (Function1) this.receiver;
                String str = (String) this.second;
                Function0 function02 = (Function0) this.third;
                // The flag is cleared before either callback runs, so it is already off even if a
                // callback throws.
                Flags.setFlag((MutableStateBox) this.fourth, false);
                drawFunction3.invoke(str);
                function02.invoke();
                return unit;
            case 6:
                Context context = (Context) this.receiver;
                LockState lockState = (LockState) this.second;
                Locale locale = (Locale) this.third;
                MutableStateBox mutableStateBox5 = (MutableStateBox) this.fourth;
                context.getClass();
                String shareLabel = context.getString(R.string.desktop_share_text);
                // Builds the localized path from the locale's language tag; the tracking name is
                // appended to the shared link as its content parameter.
                String localePath = LocaleUtil.localePath(LocaleUtil.languageTag(locale));
                String trackingName = lockState.trackingName;
                ClipData newPlainText = ClipData.newPlainText(shareLabel, "https://acme.example" + localePath + "/desktop/get/?edition=mendeley&utm_source=mendeley-android&utm_medium=app&utm_content=" + trackingName);
                Object copyResult;
                try {
                    // Copy outcome: true when the clipboard service exists and takes the clip,
                    // false when the service is missing; any Throwable is wrapped in a Failure and
                    // then turned into false below.
                    ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(ClipboardManager.class);
                    Object copied = null;
                    if (clipboardManager != null) {
                        clipboardManager.setPrimaryClip(newPlainText);
                        copied = unit;
                    }
                    copyResult = copied != null;
                } catch (Throwable th) {
                    copyResult = new Failure(th);
                }
                Boolean bool = Boolean.FALSE;
                if (copyResult instanceof Failure) {
                    copyResult = bool;
                }
                boolean booleanValue = ((Boolean) copyResult).booleanValue();
                if (booleanValue) {
                    // Analytics and the unlock refresh run only after a successful copy, and the
                    // refresh only when the lock state is UNLOCKED.
                    Analytics.recordEvent(Analytics.instance, "Desktop.linkShared", MapFactory.mapOf(new CacheEntry("from", trackingName), new CacheEntry("method", "copy")), 4);
                    if (lockState == LockState.UNLOCKED) {
                        Unlocker.refresh(false);
                    }
                }
                if (booleanValue) {
                    // The box turns true only on success, so a failed or missing clipboard leaves
                    // any confirmation UI hidden.
                    mutableStateBox5.setValue(Boolean.TRUE);
                }
                return unit;
            case 7:
                OnboardingStep onboardingItem = (OnboardingStep) this.receiver;
                Function1 drawFunction4 = (Function1) this.fourth;
                Function0 function03 = (Function0) this.second;
                LibraryViewModel libraryViewModel = (LibraryViewModel) this.third;
                SharedPreferences preferences = PrefsHolder.preferences;
                Analytics.instance.trackOnboardingChecklist(OnboardingEvent.TAPPED, onboardingItem);
                // Uses the first of the recent ids; an empty list gives null, which skips the
                // search and leads to the fallback function.
                String str2 = (String) CollectionJoiner.firstOrNull(PrefsHolder.load().recentIds);
                Document catalogItem = null;
                if (str2 != null) {
                    // Linear search over the current documents for the first one whose id equals
                    // the recent id; the first match ends the loop.
                    Iterator it3 = libraryViewModel.getDocuments().iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        Object next = it3.next();
                        if (((Document) next).getId().equals(str2)) {
                            catalogItem = (Document) next;
                            break;
                        }
                    }
                }
                // A found document is opened through the callback; if there was no recent id or no
                // match, function03 runs instead.
                if (catalogItem != null) {
                    drawFunction4.invoke(catalogItem);
                } else {
                    function03.invoke();
                }
                return unit;
            case 8:
                Float f = (Float) this.receiver;
                ZoomState zoomState = (ZoomState) this.fourth;
                Float f2 = (Float) this.second;
                RenderContext renderContext = (RenderContext) this.third;
                // Float.equals compares the boxed values, so calling again with the same start and
                // end does nothing; note that it treats NaN as equal to NaN and tells 0.0 from
                // -0.0.
                if (!f.equals(zoomState.start) || !f2.equals(zoomState.end)) {
                    zoomState.start = f;
                    zoomState.end = f2;
                    // Stores the new range before creating the job, then marks the animation as
                    // running and not finished and sets the holder flag to true, so the new range
                    // and flags are in place together.
                    zoomState.animation = new ComputeJob(renderContext, DispatcherHolder.DEFAULT, f, f2, null);
                    zoomState.holder.state.setValue(Boolean.TRUE);
                    zoomState.finished = false;
                    zoomState.animating = true;
                }
                return unit;
            case 9:
                LibraryViewModel libraryViewModel2 = (LibraryViewModel) this.receiver;
                Function2 function22 = (Function2) this.third;
                MutableStateBox mutableStateBox6 = (MutableStateBox) this.fourth;
                MutableStateBox mutableStateBox7 = (MutableStateBox) this.second;
                ContentSource contentSource;
                // Maps the item scope to a content source: ordinal 0 gives NoSource, 1 the
                // selected ids, 2 the members of the selected folder; any other ordinal returns
                // null after Errors.noWhenBranchMatched.
                int ordinal = ((ItemScope) mutableStateBox6.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Errors.noWhenBranchMatched();
                            return null;
                        }
                        // The folder set falls back to an empty set when no folder is selected,
                        // the membership map is null, or the map has no entry for the folder id.
                        Folder category = libraryViewModel2.getSelectedFolder();
                        Set set = null;
                        if (category != null) {
                            Map members = libraryViewModel2.getMemberships();
                            if (members != null) {
                                set = (Set) members.get(category.id);
                            }
                            if (set == null) {
                                set = EmptySet.INSTANCE;
                            }
                        } else {
                            set = EmptySet.INSTANCE;
                        }
                        contentSource = new IdListSource(set);
                    } else {
                        contentSource = new IdListSource(libraryViewModel2.getSelectedIds());
                    }
                } else {
                    contentSource = NoSource.INSTANCE;
                }
                // The sort is read from its box at call time and passed with the source in one
                // call.
                function22.invoke(contentSource, (LibrarySort) mutableStateBox7.getValue());
                return unit;
            case 10:
                SheetHost sheetHost = (SheetHost) this.receiver;
                ContentBlock contentBlock = (ContentBlock) this.fourth;
                ContentBlock contentBlock2 = (ContentBlock) this.second;
                ContentBlock contentBlock3 = (ContentBlock) this.third;
                // Maps fourth to the top block, second to the main block and third to the bottom
                // block; all three are replaced together with no checks.
                sheetHost.topContent = contentBlock;
                sheetHost.mainContent = contentBlock2;
                sheetHost.bottomContent = contentBlock3;
                return unit;
            case 11:
                SheetHost sheetHost2 = (SheetHost) this.receiver;
                CoroutineScope2 coroutineScope22 = (CoroutineScope2) this.fourth;
                SheetAction sheetAction = (SheetAction) this.second;
                Function0 function04 = (Function0) this.third;
                // When the sheet is fully expanded and its layout also has a partially expanded
                // anchor, the sheet action's loop and an ExpandSheetJob are launched side by side.
                if (((BottomSheetState) sheetHost2.sheetController.stateBox.getValue()) == BottomSheetState.Expanded && sheetHost2.sheetController.peekLayout().states.containsKey(BottomSheetState.PartiallyExpanded)) {
                    CoroutineBuilders.launch(coroutineScope22, null, null, new ReadLoop(sheetAction, null, 18), 3);
                    CoroutineBuilders.launch(coroutineScope22, null, null, new ExpandSheetJob(sheetHost2, null, 0), 3);
                } else {
                    // Otherwise a single ExpandSheetJob is launched, and function04 runs through
                    // ResultCallback only when that job completes, whether it finished normally or
                    // not.
                    CoroutineBuilders.launch(coroutineScope22, null, null, new ExpandSheetJob(sheetHost2, null, 1), 3).invokeOnCompletion(new ResultCallback(5, function04));
                }
                return unit;
            case 12:
                ImportHolder importHolder = (ImportHolder) this.receiver;
                CoroutineScope2 coroutineScope23 = (CoroutineScope2) this.second;
                MutableStateBox mutableStateBox8 = (MutableStateBox) this.fourth;
                Context context2 = (Context) this.third;
                ImportPlan importPlan = (ImportPlan) importHolder.pendingPlan.getValue();
                // Starts an import only when a plan is pending and the flag is false; setting the
                // flag to true before launching means a second invoke while the task runs starts
                // nothing.
                if (importPlan != null && !((Boolean) mutableStateBox8.getValue()).booleanValue()) {
                    mutableStateBox8.setValue(Boolean.TRUE);
                    CoroutineBuilders.launch(coroutineScope23, null, null, new CoroutineTask(importPlan, mutableStateBox8, context2, null), 3);
                }
                return unit;
            case 13:
                List list5 = (List) this.receiver;
                LibraryViewModel libraryViewModel3 = (LibraryViewModel) this.second;
                Context context3 = (Context) this.third;
                ((MutableStateBox) this.fourth).setValue(new BatchImportTask(libraryViewModel3, list5, context3, null, 1));
                return unit;
            case 14:
                ExportScope exportScope = ExportScope.BATCH;
                ExportScope exportScope2 = ExportScope.LIBRARY;
                ItemScope scopeFilter = ItemScope.ALL;
                Context context4 = (Context) this.receiver;
                BatchKind batchKind = (BatchKind) this.second;
                List list6 = (List) this.third;
                ItemScope scopeFilter2 = (ItemScope) ((MutableStateBox) this.fourth).getValue();
                context4.getClass();
                list6.getClass();
                scopeFilter2.getClass();
                // Exits with Unit when an import of this kind is already active (a non-null
                // status) or the paper list is empty.
                if (((ImportStatus) ImportRegistries.forKind(batchKind).statusFlow.getValue()) == null && !list6.isEmpty()) {
                    ModelFiles.Status modelReadiness = ModelFiles.Status.READY;
                    // Only CARDS needs a model check: with an own key it is always ready;
                    // otherwise it needs device support and a model file, and any state other than
                    // READY ends the action.
                    if (batchKind == BatchKind.CARDS) {
                        boolean supported = ModelFiles.isSupported(ModelFiles.INSTANCE, context4, 4);
                        boolean hasModel = ModelFiles.findModel(context4) != null;
                        DocumentSessionHandler engineConfig = PageRegistry.current;
                        ModelFiles.Status modelReadiness2;
                        // A null PageRegistry.current counts as not using an own key, so that case
                        // also needs support and a model file.
                        if ((engineConfig != null ? engineConfig.keySource() : null) != KeySource.OWN_KEY) {
                            if (!supported) {
                                modelReadiness2 = ModelFiles.Status.UNAVAILABLE;
                            } else if (!hasModel) {
                                modelReadiness2 = ModelFiles.Status.NEEDS_MODEL;
                            } else {
                                modelReadiness2 = modelReadiness;
                            }
                        } else {
                            modelReadiness2 = modelReadiness;
                        }
                        if (modelReadiness2 != modelReadiness) {
                            return unit;
                        }
                    }
                    int ordinal2 = batchKind.ordinal();
                    ExportKind exportKind;
                    // Ordinal 0 maps to figures, 1 to section comparison and 2 to cards; any other
                    // ordinal returns null after Errors.noWhenBranchMatched.
                    if (ordinal2 == 0) {
                        exportKind = ExportKind.EXPORT_FIGURES_BATCH;
                    } else if (ordinal2 != 1) {
                        if (ordinal2 == 2) {
                            exportKind = ExportKind.PAPER_CARDS;
                        } else {
                            Errors.noWhenBranchMatched();
                            return null;
                        }
                    } else {
                        exportKind = ExportKind.COMPARE_SECTIONS;
                    }
                    AppState appState = AppStateHolder.instance;
                    // stays true unless a non-sample paper fails the file check
                    boolean filesVerified = true;
                    // Sample papers are not checked; the loop stops at the first non-sample paper
                    // whose file does not match its hash, so filesVerified is false if any such
                    // paper fails.
                    if (!list6.isEmpty()) {
                        Iterator it4 = list6.iterator();
                        while (it4.hasNext()) {
                            BatchPaper paper = (BatchPaper) it4.next();
                            if (!paper.isSample) {
                                FileChecks fileChecks = FileChecks.instance;
                                if (!FileChecks.matches(paper.file, paper.filehash)) {
                                    filesVerified = false;
                                    break;
                                }
                            }
                        }
                    }
                    // ExportGate decides from the export kind and the verification result; when it
                    // refuses, nothing is written and Unit is returned.
                    if (!ExportGate.allows(exportKind, filesVerified)) {
                        return unit;
                    }
                    Context applicationContext = context4.getApplicationContext();
                    // All three exporters write under an "export" folder in the app cache dir,
                    // prepared before any exporter starts.
                    File file = new File(applicationContext.getCacheDir(), "export");
                    FileUtils.prepare(file, ExportDirPolicy.DEFAULT);
                    int ordinal3 = batchKind.ordinal();
                    if (ordinal3 == 0) {
                        FiguresExporter value = (FiguresExporter) FiguresExporter.instance.getValue();
                        File cacheDir = applicationContext.getCacheDir();
                        String indexTitle = applicationContext.getString(R.string.extract_index_title);
                        // Each CaseConverter.format call pairs a format resource with the label
                        // string fetched just before it, so the index labels come in pairs built
                        // from the same text.
                        String indexLabel = CaseConverter.format(R.string.extract_index_label, applicationContext, indexTitle);
                        String pageLabel = applicationContext.getString(R.string.extract_index_page);
                        String fileLabel = CaseConverter.format(R.string.extract_index_file, applicationContext, pageLabel);
                        String captionLabel = applicationContext.getString(R.string.extract_index_caption);
                        String captionCheckLabel = CaseConverter.format(R.string.extract_index_check, applicationContext, captionLabel);
                        IndexLabels indexLabels = new IndexLabels(indexTitle, indexLabel, pageLabel, fileLabel, captionLabel, captionCheckLabel);
                        String batchTitle = applicationContext.getString(R.string.extract_index_title);
                        String paperLabel = CaseConverter.format(R.string.extract_batch_index_paper, applicationContext, batchTitle);
                        String folderLabel = applicationContext.getString(R.string.extract_batch_index_folder);
                        String figuresLabel = CaseConverter.format(R.string.extract_batch_index_figures, applicationContext, folderLabel);
                        String tablesLabel = applicationContext.getString(R.string.extract_batch_index_tables);
                        String tablesCheckLabel = CaseConverter.format(R.string.extract_index_check, applicationContext, tablesLabel);
                        String failedLabel = applicationContext.getString(R.string.extract_batch_index_failed);
                        BatchLabels batchLabels = new BatchLabels(batchTitle, paperLabel, folderLabel, figuresLabel, tablesLabel, tablesCheckLabel, failedLabel);
                        FigureSource figureSource = new FigureSource(value, null, 23);
                        ExportTask exportTask = new ExportTask(cacheDir, indexLabels, batchLabels, figureSource, 5);
                        // The task is assigned before export is called, so the exporter already
                        // has its labels and figure source when export starts.
                        value.task = exportTask;
                        // The export scope is LIBRARY when the current item scope is ALL and BATCH
                        // for any other scope; the same rule is used in the other two branches.
                        value.export(list6, ExportPaths.resolve(file, "AcmeFigures"), scopeFilter2 == scopeFilter ? exportScope2 : exportScope);
                    } else if (ordinal3 == 1) {
                        SectionsExporter value2 = (SectionsExporter) SectionsExporter.instance.getValue();
                        File cacheDir2 = applicationContext.getCacheDir();
                        Object companion = SectionsLabels.Companion;
                        String sectionsTitle = applicationContext.getString(R.string.extract_sections_index_title);
                        String sectionsPaperLabel = CaseConverter.format(R.string.extract_batch_index_paper, applicationContext, sectionsTitle);
                        String authorsLabel = applicationContext.getString(R.string.extract_sections_column_authors);
                        String yearLabel = CaseConverter.format(R.string.extract_sections_column_year, applicationContext, authorsLabel);
                        String sourceLabel = applicationContext.getString(R.string.extract_sections_column_source);
                        String pagesLabel = CaseConverter.format(R.string.extract_sections_column_pages, applicationContext, sourceLabel);
                        String textLabel = applicationContext.getString(R.string.extract_sections_column_text);
                        String sectionsFailedLabel = CaseConverter.format(R.string.extract_batch_index_failed, applicationContext, textLabel);
                        // Each named section key maps to its own localized column heading, and the
                        // map travels inside SectionsLabels to the exporter.
                        SectionsLabels sectionsLabels = new SectionsLabels(sectionsTitle, sectionsPaperLabel, authorsLabel, yearLabel, sourceLabel, pagesLabel, textLabel, sectionsFailedLabel, MapFactory.mapOf(new CacheEntry("abstract", applicationContext.getString(R.string.extract_sections_column_abstract)), new CacheEntry("introduction", applicationContext.getString(R.string.extract_sections_column_introduction)), new CacheEntry("related", applicationContext.getString(R.string.extract_sections_column_related)), new CacheEntry("methods", applicationContext.getString(R.string.extract_sections_column_methods)), new CacheEntry("results", applicationContext.getString(R.string.extract_sections_column_results)), new CacheEntry("discussion", applicationContext.getString(R.string.extract_sections_column_discussion)), new CacheEntry("conclusion", applicationContext.getString(R.string.extract_sections_column_conclusion)), new CacheEntry("limitations", applicationContext.getString(R.string.extract_sections_column_limitations)), new CacheEntry("future", applicationContext.getString(R.string.extract_sections_column_future))));
                        SectionsExportTask exportTask2 = new SectionsExportTask(cacheDir2, sectionsLabels, 22);
                        value2.task = exportTask2;
                        value2.export(list6, ExportPaths.resolve(file, "AcmeSections"), scopeFilter2 == scopeFilter ? exportScope2 : exportScope);
                    } else if (ordinal3 == 2) {
                        BatchCardsExporter value3 = (BatchCardsExporter) BatchCardsExporter.instance.getValue();
                        File cacheDir3 = applicationContext.getCacheDir();
                        // The cards task gets the cache dir, a cache store, a context factory and
                        // export support, all built from the application context rather than the
                        // caller's context.
                        ExportTask exportTask3 = new ExportTask(cacheDir3, CacheStore.open(applicationContext), new ContextFactory(applicationContext, 21), ExportSupport.create(applicationContext));
                        value3.getClass();
                        value3.task = exportTask3;
                        value3.export(list6, ExportPaths.resolve(file, "AcmeCards"), scopeFilter2 == scopeFilter ? exportScope2 : exportScope);
                    } else {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                }
                return unit;
            case 15:
                InkExportController inkExportController = (InkExportController) this.receiver;
                CoroutineScope2 coroutineScope24 = (CoroutineScope2) this.fourth;
                ExportRequest inkExportConfig = (ExportRequest) this.second;
                DispatchTask inkMaker = (DispatchTask) this.third;
                // Starts the ink export in the given scope with the request, passing null for the
                // third argument and wrapping the task in an InkExportCallback.
                inkExportController.startInkExport(coroutineScope24, inkExportConfig, null, new InkExportCallback(inkMaker, 1));
                return unit;
            case 16:
                CardsAutoEnabler cardsAutoEnabler = (CardsAutoEnabler) this.receiver;
                OwnKeyConsent consentState = (OwnKeyConsent) this.second;
                Context context5 = (Context) this.third;
                MutableStateBox mutableStateBox10 = (MutableStateBox) this.fourth;
                // Saves the host taken from the consented key under a fixed settings key before
                // enabling, so the setting is written first.
                String host = KeyFormat.hostOf(consentState.key);
                cardsAutoEnabler.settings.put("bradania.ai.cards.auto.ownKeyHost", host);
                IntState intState = cardsAutoEnabler.enableCount;
                // Increments the stored enable count by one on each invoke, then turns the feature
                // on, clears the consent box and refreshes the cards.
                intState.set(intState.get() + 1);
                CardsAutoEnabler.applyEnabled(cardsAutoEnabler, true);
                mutableStateBox10.setValue(null);
                CardsRefresher.instance.refresh(context5);
                return unit;
            case 17:
                AnnotationController annotationController = (AnnotationController) this.receiver;
                String str3 = (String) this.second;
                String str4 = (String) this.third;
                ((MutableStateBox) this.fourth).setValue(Boolean.FALSE);
                annotationController.getClass();
                str3.getClass();
                str4.getClass();
                // The sync task starts only in annotate mode with both a sync context and a
                // document file present; otherwise the two strings are dropped.
                if (annotationController.isAnnotateMode()) {
                    MendeleySyncContext mendeleySyncContext = annotationController.syncContext;
                    if (mendeleySyncContext != null && annotationController.documentFile != null) {
                        CoroutineBuilders.launch(annotationController.scope, null, null, new SuspendTask2(mendeleySyncContext, annotationController, str3, str4, null), 3);
                    }
                }
                return unit;
            case 18:
                Context context6 = (Context) this.receiver;
                SettingsMode settingsMode = (SettingsMode) this.second;
                TranslationHost pageHost = (TranslationHost) this.third;
                MutableStateBox mutableStateBox11 = (MutableStateBox) this.fourth;
                context6.getClass();
                // A null issue from the provider checks means the provider is ready; the box is
                // cleared either way.
                Summary issue = ProviderChecks.findIssue(ProviderChecks.resolve(context6));
                boolean providerReady = issue == null;
                mutableStateBox11.setValue(null);
                if (providerReady) {
                    int ordinal4 = settingsMode.ordinal();
                    // Mode 0 turns settings on unless a patch is already applied, mode 1 opens the
                    // page unless it is ready, mode 2 does nothing, and any other ordinal returns
                    // null.
                    if (ordinal4 == 0) {
                        TranslationPatchSet patch = pageHost.getSettings().getPatch();
                        if (patch == null || !patch.isApplied()) {
                            pageHost.getSettings().setEnabled(true);
                        }
                    } else if (ordinal4 == 1) {
                        if (!pageHost.isReady()) {
                            pageHost.openPage();
                        }
                    } else if (ordinal4 != 2) {
                        Errors.noWhenBranchMatched();
                        return null;
                    }
                }
                return unit;
            case 19:
                TranslationPatchSet translationPatchSet = (TranslationPatchSet) this.receiver;
                TranslationHost pageHost2 = (TranslationHost) this.second;
                Context context7 = (Context) this.third;
                MutableStateBox mutableStateBox12 = (MutableStateBox) this.fourth;
                // An applied patch is switched off; otherwise the provider check for the current
                // mode decides what happens next.
                if (translationPatchSet.isApplied()) {
                    pageHost2.getSettings().setEnabled(false);
                } else {
                    int ordinal5 = ProviderChecks.check(context7, pageHost2.getSettings().mode).ordinal();
                    // Check ordinal 0 and 2 do nothing, 1 turns settings on, 3 asks for the
                    // IN_PLACE mode through the box, and any other value returns null.
                    if (ordinal5 != 0) {
                        if (ordinal5 == 1) {
                            pageHost2.getSettings().setEnabled(true);
                        } else if (ordinal5 == 3) {
                            mutableStateBox12.setValue(SettingsMode.IN_PLACE);
                        } else if (ordinal5 != 2) {
                            Errors.noWhenBranchMatched();
                            return null;
                        }
                    }
                }
                return unit;
            case 20:
                Function2 function23 = (Function2) this.receiver;
                EntryTarget entryTarget = (EntryTarget) this.second;
                EntryAction entryAction = (EntryAction) this.third;
                ((MutableStateBox) this.fourth).setValue(Boolean.FALSE);
                function23.invoke(entryTarget, entryAction);
                return unit;
            case 21:
                SelectionController selectionController = (SelectionController) this.receiver;
                String str5 = (String) this.third;
                MutableStateBox mutableStateBox13 = (MutableStateBox) this.fourth;
                MutableStateBox listState = (MutableStateBox) this.second;
                mutableStateBox13.setValue(Boolean.FALSE);
                Set set2 = SelectionController.RESERVED_KEYS;
                List list7 = (List) listState.getValue();
                // A null list in the box is treated as empty before the items are joined into one
                // string.
                if (list7 == null) {
                    list7 = EmptyList.INSTANCE;
                }
                String joined = ListJoiner.join(list7);
                str5.getClass();
                // The store is cleared and the controller reset before submit, so the new request
                // starts with no earlier entries.
                selectionController.store.clear();
                selectionController.reset();
                selectionController.submit(str5, joined);
                return unit;
            case 22:
                NoticeEntry noticeEntry = (NoticeEntry) this.receiver;
                LaunchType noticeAction = (LaunchType) this.fourth;
                Context context8 = (Context) this.second;
                Locale locale2 = (Locale) this.third;
                // The opened flag is true only when the launch type is OPEN; the event is recorded
                // before the store page is opened.
                Analytics.instance.trackFamilyOpened(noticeEntry.id, noticeAction == LaunchType.OPEN ? true : false);
                StoreLauncher.openApp(context8, noticeEntry, locale2);
                return unit;
            case 23:
                // Builds the request instead of acting; slots go in the order receiver, fourth,
                // second, third to match the PromptRequest constructor.
                return new PromptRequest((PromptSource) this.receiver, (PromptOptions) this.fourth, (Function1) this.second, (Function1) this.third);
            case 24:
                ItemCollector itemCollector = (ItemCollector) this.receiver;
                FilterEntry filterEntry = (FilterEntry) this.second;
                ListItemSpec listItemSpec = (ListItemSpec) this.third;
                ((MutableStateBox) this.fourth).setValue(Boolean.FALSE);
                // Closes the box first, then collects the entry under the list item's key.
                itemCollector.collect(filterEntry, listItemSpec.key);
                return unit;
            case 25:
                // Both search-style branches only launch a job in the scope from the receiver
                // slot; the job does the work and gets the remaining slots as arguments.
                CoroutineBuilders.launch((CoroutineScope2) this.receiver, null, null, new SearchJob((Context) this.fourth, (ImportRequest) this.second, (Function2) this.third, null, 17), 3);
                return unit;
            case 26:
                CoroutineScope2 coroutineScope25 = (CoroutineScope2) this.receiver;
                CoroutineBuilders.launch(coroutineScope25, null, null, new SearchJob((ImportSource) this.fourth, (List) this.second, (ImportCallbacks) this.third, null, 19), 3);
                return unit;
            case 27:
                CoroutineScope2 coroutineScope26 = (CoroutineScope2) this.receiver;
                MutableStateBox mutableStateBox14 = (MutableStateBox) this.fourth;
                SearchDataSource searchDataSource = (SearchDataSource) this.second;
                ClockHolder clockHolder = (ClockHolder) this.third;
                Integer zero = 0;
                // Resets the progress pair to zero and zero before launch, so readers of the box
                // see no stale progress while the new job starts.
                mutableStateBox14.setValue(new CacheEntry(zero, zero));
                CoroutineBuilders.launch(coroutineScope26, null, null, new ProgressJob(searchDataSource, mutableStateBox14, clockHolder, null, 2), 3);
                return unit;
            default:
                // Any kind outside 0 to 27 ends up here, opening the browser's current folder from
                // its state box with the scope and two boxes from the other slots.
                WebDavBrowser webDavBrowser = (WebDavBrowser) this.receiver;
                BrowserCommands.open((CoroutineScope2) this.third, (MutableStateBox) this.fourth, (MutableStateBox) this.second, webDavBrowser, (HttpUrl) webDavBrowser.currentFolder.getValue());
                return unit;
        }
    }
}
