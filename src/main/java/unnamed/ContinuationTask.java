/*
 * Hosts twenty-nine unrelated background jobs in one coroutine lambda class, chosen by taskId and
 * each acting on the single payload it was built with. The coroutine machinery calls invoke, which
 * uses create to build a fresh copy with the same taskId and payload and then runs invokeSuspend
 * on that copy. invokeSuspend switches on taskId. Some jobs return a value such as a page count, a
 * zip file, a font list or an HTTP response; others update shared static state such as
 * preferences, mutable state holders, caches or registries, and return Unit. invokeSuspend keeps
 * no resume state, so each branch runs top to bottom on its first call, and any throwable leaves
 * through rethrowChecked unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;

import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.R;
import com.bradania.mendeley.core.BradaniaCore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;

public final class ContinuationTask extends SuspendLambda implements EffectBlock {
    /**
     * Selects the job. create copies it unchanged, except that values outside 0 to 27 become 28,
     * which every switch here sends to its default branch.
     */
    public final int taskId;
    /**
     * Input for the job, cast to whatever type the chosen branch expects. Branches that cast in
     * create fail there with ClassCastException; the others fail only when invokeSuspend runs.
     */
    public final Object payload;

    public ContinuationTask(Object payload, Continuation continuation, int taskId) {
        // The arity of 2 matches invoke, which takes a scope and a continuation.
        super(2, continuation);
        this.taskId = taskId;
        this.payload = payload;
    }

    /**
     * Writes one complete entry: it opens the entry, writes the content as UTF-8 bytes and closes
     * it, so callers can call it repeatedly on the same stream. Names must be unique within one
     * stream, since ZipOutputStream throws ZipException on a duplicate entry name.
     */
    public static final void writeZipEntry(ZipOutputStream stream, String name, String content) throws IOException {
        stream.putNextEntry(new ZipEntry(name));
        byte[] bytes = content.getBytes(CharsetConstants.UTF_8);
        // getClass throws NullPointerException if encoding produced null, before anything is
        // written.
        bytes.getClass();
        stream.write(bytes);
        stream.closeEntry();
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int taskId = this.taskId;
        Object payload = this.payload;
        switch (taskId) {
            case 0:
                return new ContinuationTask((CitationSource) payload, continuation, 0);
            case 1:

                return new ContinuationTask(payload, continuation, 1);
            case 2:
                return new ContinuationTask(payload, continuation, 2);
            case 3:
                return new ContinuationTask(payload, continuation, 3);
            case 4:
                return new ContinuationTask(payload, continuation, 4);
            case 5:

                return new ContinuationTask(payload, continuation, 5);
            case 6:
                return new ContinuationTask((NoticeEntry) payload, continuation, 6);
            case 7:
                return new ContinuationTask((ChecklistItem) payload, continuation, 7);
            case 8:
                return new ContinuationTask((ShareHandler) payload, continuation, 8);
            case 9:
                return new ContinuationTask(payload, continuation, 9);
            case 10:

                return new ContinuationTask(payload, continuation, 10);
            case 11:
                return new ContinuationTask((NativeDocument) payload, continuation, 11);
            case 12:

                return new ContinuationTask(payload, continuation, 12);
            case 13:

                return new ContinuationTask(payload, continuation, 13);
            case 14:

                return new ContinuationTask(payload, continuation, 14);
            case 15:

                return new ContinuationTask(payload, continuation, 15);
            case 16:

                return new ContinuationTask((ItemList) payload, continuation, 16);
            case 17:

                return new ContinuationTask(payload, continuation, 17);
            case 18:

                return new ContinuationTask(payload, continuation, 18);
            case 19:

                return new ContinuationTask(payload, continuation, 19);
            case 20:

                return new ContinuationTask((EntitlementSource) payload, continuation, 20);
            case 21:

                return new ContinuationTask(payload, continuation, 21);
            case 22:

                return new ContinuationTask(payload, continuation, 22);
            case 23:

                return new ContinuationTask(payload, continuation, 23);
            case 24:

                return new ContinuationTask(payload, continuation, 24);
            case 25:

                return new ContinuationTask((ProfileRoleEvent) payload, continuation, 25);
            case 26:

                return new ContinuationTask(payload, continuation, 26);
            case 27:

                return new ContinuationTask(payload, continuation, 27);
            default:

                // Any taskId not listed becomes 28, so the copy still reaches the default branch
                // of invokeSuspend.
                return new ContinuationTask(payload, continuation, 28);
        }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int taskId = this.taskId;
        Object scopeValue = scope;
        Continuation continuationValue = (Continuation) continuation;
        switch (taskId) {
            case 0:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 1:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 4:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 6:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 7:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 8:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 12:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 13:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 14:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 16:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 20:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 21:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 22:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 23:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 24:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 25:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 26:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            case 27:
                return ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
            default:

                ((ContinuationTask) create(scopeValue, continuationValue)).invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int taskId = this.taskId;
            switch (taskId) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    MutableState2 holder = CitationState.holder;
                    CitationSource source = (CitationSource) this.payload;
                    LatexBridge bridge = LatexBridge.INSTANCE;
                    Object citeValue;
                    // A null source and a snapshot with no items both publish null. Observers of
                    // CitationState.current therefore see either null or a non-empty snapshot.
                    if (source == null) {
                        citeValue = null;
                    } else {
                        CitationSnapshot snapshot = new CitationSnapshot(source);
                        citeValue = snapshot.items.isEmpty() ? null : snapshot;
                    }
                    CitationState.current.setValue(citeValue);
                    return Unit.INSTANCE;
                }
                case 1: {

                    ResultKt.throwOnFailure(result);
                    WebView webView = (WebView) this.payload;
                    // Loading is stopped first and the view is then destroyed. The WebView in the
                    // payload must not be used after this job runs.
                    webView.stopLoading();
                    webView.destroy();
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    // Counts the pages of the PDF file held by the payload.
                    File file = (File) ((PdfFileHolder) this.payload).file;
                    // A null file throws here, outside the try below, so it propagates instead of
                    // being turned into a count of 0.
                    file.getClass();
                    Object pdfPageCount;
                    try {
                        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, 268435456);
                        int pageCount;
                        try {
                            PdfRenderer renderer = new PdfRenderer(fd);
                            try {
                                pageCount = renderer.getPageCount();
                            } catch (Throwable th) {
                                try {
                                    throw th;
                                } catch (Throwable th2) {
                                    ResourceCloser.closeResource(renderer, th);
                                    throw th2;
                                }
                            }
                            ResourceCloser.closeResource(renderer, null);
                        } catch (Throwable th3) {
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                // The descriptor is closed with the pending throwable passed in,
                                // so an error from opening the renderer remains the one that is
                                // rethrown. The renderer is always closed before the descriptor.
                                kotlin.io.CloseableKt.closeFinally(fd, th3);
                                throw th4;
                            }
                        }
                        kotlin.io.CloseableKt.closeFinally(fd, null);
                        pdfPageCount = pageCount;
                    } catch (Throwable th5) {
                        // Any failure opening the file or reading the count is captured rather
                        // than thrown.
                        pdfPageCount = new Failure(th5);
                    }
                    Integer num = 0;
                    // A captured Failure becomes 0. A missing or unreadable file therefore reports
                    // 0 pages, and the caller cannot tell that apart from a real count of zero.
                    Number number = (Number) (pdfPageCount instanceof Failure ? num : pdfPageCount);
                    return new Integer(number.intValue());
                }
                case 3:
                    ResultKt.throwOnFailure(result);
                    return ((PdfPageCache) this.payload).getNativeHandle();
                case 4:
                    ResultKt.throwOnFailure(result);
                    ((StoppableSession) this.payload).stop();
                    return Unit.INSTANCE;
                case 5: {

                    ResultKt.throwOnFailure(result);
                    DiagnosticsExporter exporter = (DiagnosticsExporter) this.payload;
                    // Builds a diagnostics zip under an export folder in the app cache directory
                    // and returns the zip file.
                    File cacheDir = exporter.context.getCacheDir();
                    File exportDir = new File(cacheDir, "export");
                    // The result of mkdirs is ignored: it returns false when the folder already
                    // exists, and if creation really fails, the FileOutputStream below throws
                    // FileNotFoundException.
                    exportDir.mkdirs();
                    // The current instant string has its colons replaced by hyphens, so a time
                    // part such as 12:30:05 becomes 12-30-05 in the file name. Two exports with
                    // the same instant text would map to the same file name.
                    String fileName = Outlines.format("bradania-diagnostics-",
                            StringReplacer.replaceChars(InstantClock.currentInstantString(), ":", "-"), ".zip");
                    File zipFile = new File(exportDir, fileName);
                    FileOutputStream fileStream = new FileOutputStream(zipFile);
                    // The 8192 passed here is the buffer size in bytes for the file stream.
                    BufferedOutputStream buffered = new BufferedOutputStream(fileStream, 8192);
                    ZipOutputStream zip = new ZipOutputStream(buffered);
                    try {
                        // Entries are written in a fixed order: device, purchase, preferences,
                        // sync catalog, sidecars and logcat. Each JSON entry is pretty-printed
                        // with an indent of 2.
                        String deviceJson = exporter.exportDiagnostics().toString(2);
                        deviceJson.getClass();
                        writeZipEntry(zip, "device.json", deviceJson);
                        com.bradania.mendeley.billing.BillingManager billing =
                                com.bradania.mendeley.billing.BillingManager.INSTANCE;
                        // The purchase lines are joined with newlines and given one trailing
                        // newline.
                        writeZipEntry(zip, "purchase.txt",
                                CollectionJoiner.joinToString(com.bradania.mendeley.billing.BillingManager.INSTANCE.diagnostics(),
                                        "\n", null, null, null, 62).concat("\n"));
                        String settingsJson = DiagnosticsExporter.exportSettings().toString(2);
                        settingsJson.getClass();
                        writeZipEntry(zip, "preferences.json", settingsJson);
                        String syncJson = exporter.exportSyncCatalog().toString(2);
                        syncJson.getClass();
                        writeZipEntry(zip, "sync-catalog.json", syncJson);
                        String sidecarsJson = exporter.exportPapers().toString(2);
                        sidecarsJson.getClass();
                        writeZipEntry(zip, "sidecars.json", sidecarsJson);
                        String logcat = DiagnosticsExporter.readLogcat();
                        writeZipEntry(zip, "logcat.txt", logcat);
                    } catch (Throwable th7) {
                        try {
                            throw th7;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(zip, th7);
                        }
                    }
                    // Closing a ZipOutputStream writes the archive's central directory, so the
                    // file is only a complete zip after this call.
                    zip.close();
                    return zipFile;
                }
                case 6: {
                    ResultKt.throwOnFailure(result);
                    SharedPreferences prefs = Preferences.prefs;
                    // The preference key for a notice is notice.shownAt. plus the notice id; for
                    // example id x gives notice.shownAt.x.
                    String noticeKey = ((NoticeEntry) this.payload).id;
                    long currentTimeMillis = System.currentTimeMillis();
                    // A null id throws here, before anything is written or tracked.
                    noticeKey.getClass();
                    SharedPreferences noticePrefs = Preferences.prefs;
                    // Only the first showing of a notice is recorded.
                    if (noticePrefs != null && !noticePrefs.contains("notice.shownAt.".concat(noticeKey))) {
                        SharedPreferences.Editor editor = noticePrefs.edit();
                        editor.putLong("notice.shownAt.".concat(noticeKey), currentTimeMillis)
                                .putLong("notices.lastShownAt", currentTimeMillis);
                        editor.apply();
                    }
                    // The SHOWN analytics event is sent on every run, even when prefs are null or
                    // the notice has been shown before.
                    Analytics.instance.trackFamilyNotice(((NoticeEntry) this.payload).id, FamilyNoticeAction.SHOWN);
                    return Unit.INSTANCE;
                }
                case 7: {
                    ResultKt.throwOnFailure(result);
                    SharedPreferences prefs = FirstSteps.prefs;
                    ChecklistItem firstStep = (ChecklistItem) this.payload;
                    // Only two kinds of checklist item are handled. A FirstStepItem records its
                    // step once, and CompletionStep marks the checklist complete; any other item
                    // ends in throwNoWhenBranchMatched.
                    if (firstStep instanceof FirstStepItem) {
                        OnboardingStep step = ((FirstStepItem) firstStep).action;
                        SharedPreferences stepPrefs = FirstSteps.prefs;
                        if (stepPrefs != null) {
                            Set stringSet = stepPrefs.getStringSet("bradania.firstSteps.shownSteps", null);
                            if (stringSet == null) {
                                // With no stored set, as on a first run, every step counts as not
                                // yet shown.
                                stringSet = EmptySet.INSTANCE;
                            }
                            if (!stringSet.contains(step.value)) {
                                SharedPreferences.Editor editor = stepPrefs.edit();
                                Collection collection = stringSet;
                                // A new HashSet copy with the step added is stored instead of
                                // changing the set returned by getStringSet, which
                                // SharedPreferences requires callers not to modify.
                                editor.putStringSet("bradania.firstSteps.shownSteps",
                                        CollectionFilters.plus(new HashSet<>(collection), step.value));
                                editor.apply();
                                // Analytics is tracked only when the step is first recorded, not
                                // on repeat showings.
                                Analytics.instance.trackOnboardingChecklist(OnboardingEvent.SHOWN, step);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                    if (!firstStep.equals(CompletionStep.INSTANCE)) {
                        ProviderOptionsSupport.throwNoWhenBranchMatched();
                        return null;
                    }
                    SharedPreferences stepPrefs = FirstSteps.prefs;
                    if (stepPrefs != null) {
                        // While prefs exist, completedState is set to true on every run. The
                        // persisted completedShown flag is written only while its state is still
                        // false, so that write happens once.
                        MutableState2 completed = FirstSteps.completedState;
                        Boolean trueValue = Boolean.TRUE;
                        completed.setValue(trueValue);
                        MutableState2 completedShown = FirstSteps.completedShownState;
                        if (!((Boolean) completedShown.getValue()).booleanValue()) {
                            completedShown.setValue(trueValue);
                            SharedPreferences.Editor editor = stepPrefs.edit();
                            editor.putBoolean("bradania.firstSteps.completedShown", true);
                            editor.apply();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    ResultKt.throwOnFailure(result);
                    boolean enabled = ShareRegistry.enabled;
                    // Adds the handler from the payload to ShareRegistry.
                    ShareRegistry.register((ShareHandler) this.payload);
                    return Unit.INSTANCE;
                }
                case 9:
                    ResultKt.throwOnFailure(result);
                    return ((ScrollLoader) this.payload).loadNext();
                case 10: {
                    ResultKt.throwOnFailure(result);
                    // Looks up the sidecar in SidecarCache under the store's file, with a
                    // LazyFactory over the store supplying the value.
                    SidecarStorage sidecarStore = ((InkSidecar) this.payload).getSidecarStore();
                    // A null store throws here, before the cache is touched.
                    sidecarStore.getClass();
                    LazyFactory factory = new LazyFactory(7, sidecarStore);
                    ConcurrentHashMap cache = SidecarCache.cache;
                    return SidecarCache.getOrPut((File) sidecarStore.file, factory);
                }
                case 11: {
                    ResultKt.throwOnFailure(result);
                    NativeDocument document;
                    NativeDocument nativeDoc = document = (NativeDocument) this.payload;
                    Object fontNames = null;
                    // The document's monitor is held while the handle is read and the native call
                    // runs, so the handle value used is the one read inside the lock.
                    synchronized (document) {
                        long handle = nativeDoc.handle;
                        // A handle of 0, or null bytes from the native call, leaves fontNames null
                        // and yields an empty list.
                        if (handle != 0) {
                            BradaniaCore core = BradaniaCore.instance;
                            byte[] bytes = BradaniaCore.pdfFontNames(handle, 32, 64);
                            if (bytes != null) {
                                Charset charset = CharsetConstants.UTF_8;
                                // The native bytes are decoded as UTF-8 into a JSON array of
                                // strings, and each index from 0 up to the array length becomes
                                // one list element. A malformed array makes the JSON parser throw
                                // out of the job.
                                String json = new String(bytes, charset);
                                JSONArray array = new JSONArray(json);
                                IntProgression range = IntRangeUtils.until(0, array.length());
                                int size = CollectionUtils.collectionSizeOrDefault(range, 10);
                                ArrayList list = new ArrayList<>(size);
                                fontNames = list;
                                Iterator iterator = range.iterator();
                                while (((IndexIterator) iterator).hasNext) {
                                    list.add(array.getString(((IndexIterator) iterator).nextInt()));
                                }
                            }
                        }
                    }
                    // The result is never null: it is either the filled list or the empty list.
                    return fontNames == null ? EmptyList.INSTANCE : fontNames;
                }
                case 12: {
                    ResultKt.throwOnFailure(result);
                    LibraryViewModel repository = ((DocumentSync) this.payload).getRepository();
                    // Shows the converting message through the repository, using text taken from
                    // app resources.
                    repository.showMessage(
                            repository.getAppContext().getString(R.string.web_snapshot_converting));
                    return Unit.INSTANCE;
                }
                case 13: {
                    ResultKt.throwOnFailure(result);
                    TransformCall transformer = (TransformCall) this.payload;
                    // Applies the payload's delegate to its stored value and returns whatever the
                    // delegate returns.
                    return transformer.delegate.apply(transformer.value);
                }
                case 14: {
                    ResultKt.throwOnFailure(result);
                    Context applicationContext = ((MainActivity) this.payload).getApplicationContext();
                    applicationContext.getClass();
                    // Initializes WebViewHelper with the application context taken from the
                    // activity, not with the activity itself.
                    return WebViewHelper.initialize(applicationContext);
                }
                case 15: {
                    ResultKt.throwOnFailure(result);
                    EmbeddingChecker checker = (EmbeddingChecker) this.payload;
                    checker.getClass();
                    DeviceCheck deviceCheck = DeviceCheck.instance;
                    Context context = (Context) checker.context;
                    context.getClass();
                    boolean supported = DeviceCheck.isSupported(context);
                    context.getClass();
                    boolean blocked = DeviceCheck.isBlocked(context);
                    // The device is ready only when it is supported and not blocked.
                    boolean deviceReady = supported && !blocked;
                    CacheEntry pair = null;
                    // Storage figures are reported only for a device that is supported but
                    // blocked, and only when the model's available amount is below 90 percent of
                    // the required amount.
                    if (supported) {
                        if (blocked) {
                            LlamaHost llamaHost = (LlamaHost) checker.host;
                            ModelInfo modelInfo = llamaHost.engine.backend.findModel("qwen3-embedding-0.6b-q8_0");
                            int available = modelInfo.available;
                            int required = modelInfo.required;
                            boolean diskLow;
                            if (required > 0) {
                                // For example, required 1000 and available 850 is below 900, so
                                // pair becomes (850, 1000); available 900 gives no pair. A
                                // required value of 0 or less never counts as low.
                                if (available >= required * 0.9d) {
                                    diskLow = false;
                                } else {
                                    diskLow = true;
                                }
                            } else {
                                diskLow = false;
                            }
                            if (diskLow) {
                                Integer integer = Integer.valueOf(available);
                                Integer integer1 = Integer.valueOf(required);
                                pair = new CacheEntry(integer, integer1);
                            }
                        }
                    }
                    return new StorageCheck(deviceReady, pair);
                }
                case 16: {
                    ResultKt.throwOnFailure(result);
                    Context appContext = PreferenceHolder.context;
                    int key = ((ItemList) this.payload).positionKey();
                    // firstSeenMillis is set once, on the first run. Later runs only add the
                    // item's position key to seenIndices.
                    if (PreferenceHolder.firstSeenMillis == null) {
                        PreferenceHolder.firstSeenMillis = System.currentTimeMillis();
                    }
                    PreferenceHolder.seenIndices.add(key);
                    return Unit.INSTANCE;
                }
                case 17:
                    ResultKt.throwOnFailure(result);
                    // Calls the payload's invoke and returns its result.
                    return ((Invoker) this.payload).invoke();
                case 18:
                    ResultKt.throwOnFailure(result);
                    // Calls the payload's loader and returns its result.
                    return ((PageLoader) this.payload).loader.invoke();
                case 19: {
                    ResultKt.throwOnFailure(result);
                    // Builds a request from the spec's URL and then adds every header from its
                    // map. No method is set here, unlike case 27, and the shared ClientProvider
                    // client executes the request.
                    RequestBuilder builder = new RequestBuilder(12);
                    HttpGetRequest spec = (HttpGetRequest) this.payload;
                    builder.normalizeUrl(spec.url);
                    for (Map.Entry entry : (Set<Map.Entry>) ((Map) spec.headers).entrySet()) {
                        builder.addHeader((String) entry.getKey(), (String) entry.getValue());
                    }
                    HttpClient client = (HttpClient) ClientProvider.client.getValue();
                    RequestWrapper wrapper = new RequestWrapper(builder);
                    client.getClass();
                    HttpResponse response = new CallBuilder(client, wrapper, false).execute();
                    ResponseBytes responseBytes;
                    // The status code is kept next to the body bytes, so error statuses are
                    // returned to the caller rather than thrown. The response is closed whether
                    // reading the body succeeds or fails.
                    try {
                        int statusCode = response.statusCode;
                        byte[] bytes = response.body.bytes();
                        responseBytes = new ResponseBytes(bytes, statusCode);
                    } catch (Throwable th8) {
                        try {
                            throw th8;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(response, th8);
                        }
                    }
                    response.close();
                    return responseBytes;
                }
                case 20: {
                    ResultKt.throwOnFailure(result);
                    MutableState2 stateHolder = LockStore.stateHolder;
                    EntitlementSource source = (EntitlementSource) this.payload;
                    // On the first run, the source's current snapshot becomes LockStore.cached.
                    // Later runs compare against that first stored snapshot instead of replacing
                    // it.
                    LockSnapshot snapshot = source.snapshot();
                    snapshot.getClass();
                    LockSnapshot cached = LockStore.cached;
                    if (cached == null) {
                        LockStore.cached = snapshot;
                    } else {
                        snapshot = cached;
                    }
                    LockSnapshot current = source.snapshot();
                    current.getClass();
                    // If the fresh snapshot and the cached one share any element, the lock mode
                    // becomes UNLOCKED; for example cached a and b against current b and c share
                    // b. With no overlap the mode is left unchanged. On the first run both
                    // snapshots come from the same source, so any non-empty result unlocks.
                    if (!((Collection) CollectionFilters.intersect(current, snapshot)).isEmpty()) {
                        LockStore.setLockMode(LockState.UNLOCKED);
                    }
                    return Unit.INSTANCE;
                }
                case 21: {
                    ResultKt.throwOnFailure(result);
                    ClassifierHolder holder = (ClassifierHolder) this.payload;
                    Context context = holder.context;
                    ClassifierKind kind = holder.kind;
                    TextClassificationManager systemService = context
                            .getSystemService(TextClassificationManager.class);
                    int ordinal = kind.ordinal();
                    String widgetType;
                    // Ordinal 0 selects the edittext widget type and ordinal 1 selects textview.
                    // Any other ordinal ends in throwNoWhenBranchMatched.
                    if (ordinal == 0) {
                        widgetType = "edittext";
                    } else {
                        if (ordinal != 1) {
                            ProviderOptionsSupport.throwNoWhenBranchMatched();
                            return null;
                        }
                        widgetType = "textview";
                    }
                    String packageName = context.getPackageName();
                    TextClassifier classifier = systemService.createTextClassificationSession(
                            new TextClassificationContext.Builder(packageName, widgetType).build());
                    // The new session is stored on the holder and also returned to the caller.
                    holder.classifier = classifier;
                    return classifier;
                }
                case 22: {
                    ResultKt.throwOnFailure(result);
                    ((ManuscriptState) this.payload).getClass();
                    DocumentImporter importer = ManuscriptRegistry.importer;
                    // Without an importer the job only logs and returns null, which invoke turns
                    // into Unit.
                    if (importer == null) {
                        ErrorLog.logError("Manuscripts.init(context) has not run");
                        return null;
                    }
                    // The flag makes restoration run at most once per importer, even if the job is
                    // scheduled again.
                    if (!importer.flag) {
                        importer.flag = true;
                        // A stored document is reopened only if nothing is loaded yet and both a
                        // stored URI and a stored name exist.
                        if (((MutableState2) importer.state).getValue() == null) {
                            AppSettings settings = AppSettings.INSTANCE;
                            String storedKey = (String) AppSettings.manuscriptUri.getValue();
                            if (storedKey != null) {
                                String storedValue = (String) AppSettings.manuscriptName.getValue();
                                if (storedValue != null) {
                                    importer.showDocument(storedKey,
                                            (DocumentLoader) ((ImportRequestFactory) importer.payload).createRecord(storedKey, storedValue));
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 23: {
                    ResultKt.throwOnFailure(result);
                    MutableState2 pending = ExportRequestFactory.pendingFlag;
                    ThemeLookup value = (ThemeLookup) pending.getValue();
                    // The pending value is read and then cleared before it is used, so a later run
                    // finds null and does nothing.
                    pending.setValue(null);
                    if (value != null) {
                        ThemeColumnController controller = (ThemeColumnController) this.payload;
                        String tag = ExportRequestFactory.currentTag;
                        ThemeSource action = ExportRequestFactory.defaultAction;
                        action.getClass();
                        StructureResult structure = GraphBuilder.build(value, tag);
                        // Launches the save on the controller's own scope, passing the structure
                        // built from the value and the current tag.
                        CoroutineBuilders.launch(controller.scope, null, null,
                                new ThemeSaveBlock(controller, value, structure, action, tag, null), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 24: {
                    ResultKt.throwOnFailure(result);
                    SelectionState2 state = (SelectionState2) this.payload;
                    // A null state does nothing. Otherwise the read loop is launched on the
                    // state's scope.
                    if (state != null) {
                        CoroutineBuilders.launch(state.scope, null, null,
                                new ReadLoop(state, null, 27), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 25:
                    ResultKt.throwOnFailure(result);
                    // Only the marker event counts. The date is recorded when prefs exist, no
                    // shown date is held yet and no role is set.
                    if (((ProfileRoleEvent) this.payload).equals(ProfileRoleMarker.INSTANCE)) {
                        ProfileRoleStore store = ProfileRoleStore.instance;
                        SharedPreferences prefs = ProfileRoleStore.prefs;
                        if (prefs != null) {
                            MutableState2 shownDate = ProfileRoleStore.shownDate;
                            if (((LocalDate) shownDate.getValue()) == null) {
                                RoleState roleState = (RoleState) ProfileRoleStore.roleState.getValue();
                                if (roleState == null) {
                                    LocalDate date = ProfileRoleStore.currentDate();
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // The date is stored as LocalDate.toString text in ISO-8601
                                    // form, yyyy-MM-dd. The in-memory shownDate is then set too,
                                    // so later runs skip this block.
                                    editor.putString("bradania.profile.role.shownOn", date.toString());
                                    editor.apply();
                                    shownDate.setValue(date);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                case 26:
                    ResultKt.throwOnFailure(result);
                    // The returned descriptor is left open; whoever receives it must close it.
                    return ParcelFileDescriptor.open(((LocalPaper) this.payload).file, 268435456);
                case 27: {
                    ResultKt.throwOnFailure(result);
                    RequestBuilder builder = new RequestBuilder(12);
                    // Builds the request from the URL and headers as in case 19, but executes it
                    // on the ClientProviderAlt client.
                    HttpPostRequest request = (HttpPostRequest) this.payload;
                    builder.normalizeUrl(request.url);
                    for (Map.Entry entry : (Iterable<Map.Entry>) (Iterable) request.headers.entrySet()) {
                        builder.addHeader((String) entry.getKey(), (String) entry.getValue());
                    }
                    // A JSON body is attached only when the method equals POST; a null body is
                    // sent as an empty string. For any other method the builder is left with no
                    // method set.
                    if (EqualityUtils.areEqual(request.method, "POST")) {
                        BodyTypes bodyTypes = HttpMethods.instance;
                        String body = request.body;
                        String text = body == null ? "" : body;
                        MediaTypeRegex jsonPattern = MediaTypeConstants.pattern;
                        builder.setMethod("POST", RequestBodyFactory.create(text,
                                MediaTypeParser.parse("application/json")));
                    }
                    HttpClient client2 = (HttpClient) ClientProviderAlt.client.getValue();
                    RequestWrapper wrapper2 = new RequestWrapper(builder);
                    client2.getClass();
                    HttpResponse response2 = new CallBuilder(client2, wrapper2, false).execute();
                    PostResponse postResponse;
                    try {
                        // The status code is returned with the body bytes, so error statuses do
                        // not throw here. The response is closed whether reading the body succeeds
                        // or fails.
                        int statusCode2 = response2.statusCode;
                        byte[] bytes2 = response2.body.bytes();
                        postResponse = new PostResponse(bytes2, statusCode2);
                    } catch (Throwable th9) {
                        try {
                            throw th9;
                        } finally {
                            kotlin.io.CloseableKt.closeFinally(response2, th9);
                        }
                    }
                    response2.close();
                    return postResponse;
                }
                default: {
                    ResultKt.throwOnFailure(result);
                    Resettable resettable = (Resettable) this.payload;
                    // The count is set to 0 first, and then reset is called.
                    resettable.count = 0;
                    resettable.reset();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable error) {
            // Every throwable, including a checked IOException from the file and network jobs,
            // leaves unchanged, even though invokeSuspend declares no checked exceptions.
            throw rethrowChecked(error);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowChecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is what gets thrown. The
        // RuntimeException return type lets callers write throw in front of the call, so the
        // compiler treats that path as ending there.
        throw (T) thrown;
    }
}
