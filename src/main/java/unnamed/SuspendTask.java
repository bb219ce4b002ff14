/*
 * Runs one of twenty-eight small background jobs chosen by caseIndex: zipping and caching files,
 * loading and saving bookmark JSON, nudging reader UI state, choosing an embedding engine or
 * reporting model status, pairing with a host, removing a translation model, and rewriting saved
 * HTML snapshots. A caller builds an instance holding the two values that case needs. invoke then
 * calls create to get a fresh instance for the given scope and continuation, and runs
 * invokeSuspend on that copy. invokeSuspend switches on caseIndex again, computes the result in
 * one pass without suspending, and returns it. Every throwable leaves through a single catch that
 * rethrows it unchecked.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.Base64;
import android.util.Log;

import androidx.glance.session.SessionManagerKt;
import androidx.glance.session.SessionManagerScope;
import androidx.glance.session.SessionWorker;

import com.bradania.mendeley.translation.TranslationHostClient;
import com.bradania.mendeley.webdav.WebDavFetcher;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A two-argument suspend lambda (arity 2 passed to super) whose body is picked by caseIndex.
 * firstArg and secondArg hold the values each case reads, and their runtime types must match the
 * casts that case makes in create and invokeSuspend.
 */
public final class SuspendTask extends SuspendLambda implements EffectBlock {
    /**
     * Cases 0 to 26 each have their own branch. create turns any other value into 27, the HTML
     * rewrite in the default branches, so an index of 40 runs as 27.
     */
    public final int caseIndex;
    /**
     * Not final because cases 0, 7, 13, 14 and 16 fill it after construction with the receiver (a
     * scope or a ModelState) that create is given.
     */
    public Object firstArg;
    public final Object secondArg;
    /**
     * Used only by create for the receiver cases; firstArg stays null until create assigns the
     * incoming value.
     */
    public SuspendTask(Object obj2, Continuation completion, int caseIndex) {
        super(2, completion); this.caseIndex = caseIndex; this.secondArg = obj2;
    }
    public SuspendTask(Object obj, Object obj2, Continuation completion, int caseIndex) {
        super(2, completion); this.caseIndex = caseIndex; this.firstArg = obj; this.secondArg = obj2;
    }
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The receiver cases (0, 7, 13, 14, 16) keep secondArg and put the incoming value in
        // firstArg. Every other case copies both captured fields and ignores value. Each call
        // yields a new instance, so one task object can be invoked many times without its fields
        // being changed.
        int i = this.caseIndex;
        Object obj = this.secondArg;
        switch (i) {
            case 0: CachedZip cachedZip = (CachedZip) obj; SuspendTask innerTask = new SuspendTask(cachedZip, completion, 0); innerTask.firstArg = value; return innerTask;
            case 1: return new SuspendTask((Context) this.firstArg, (SnapshotKey) obj, completion, 1);
            case 2: return new SuspendTask((ReadAloudPlayer) this.firstArg, (long[]) obj, completion, 2);
            case 3: return new SuspendTask((File) this.firstArg, (TextSource) obj, completion, 3);
            case 4: return new SuspendTask((ZipSource) this.firstArg, (File) obj, completion, 4);
            case 5: return new SuspendTask((ArrayList) this.firstArg, (ColorSource) obj, completion, 5);
            case 6: return new SuspendTask((AnnotationController) this.firstArg, (ThemeColumnController) obj, completion, 6);
            case 7: BookmarkFile noteStore = (BookmarkFile) obj; SuspendTask task7 = new SuspendTask(noteStore, completion, 7); task7.firstArg = value; return task7;
            case 8: return new SuspendTask((BookmarkFile) this.firstArg, (List) obj, completion, 8);
            case 9: return new SuspendTask((String) this.firstArg, (LinkQuery) obj, completion, 9);
            case 10: return new SuspendTask((MutableStateBox) this.firstArg, (MutableStateBox) obj, completion, 10);
            case 11: return new SuspendTask((List) this.firstArg, (Function0) obj, completion, 11);
            case 12: return new SuspendTask((KeyedProducer) this.firstArg, (Function1) obj, completion, 12);
            case 13: Function2 innerBlock = (Function2) obj; SuspendTask task13 = new SuspendTask(innerBlock, completion, 13); task13.firstArg = value; return task13;
            case 14: SessionWorker worker = (SessionWorker) obj; SuspendTask task14 = new SuspendTask(worker, completion, 14); task14.firstArg = value; return task14;
            case 15: return new SuspendTask((EmbeddingProvider) this.firstArg, (Context) obj, completion, 15);
            case 16: ModelState modelState = (ModelState) obj; SuspendTask task16 = new SuspendTask(modelState, completion, 16); task16.firstArg = value; return task16;
            case 17: return new SuspendTask((ListLoader) this.firstArg, (List) obj, completion, 17);
            case 18: return new SuspendTask((SettlingHolder) this.firstArg, (Function1) obj, completion, 18);
            case 19: return new SuspendTask((Context) this.firstArg, (ScanRequest) obj, completion, 19);
            case 20: return new SuspendTask((Context) this.firstArg, (LlamaHost.Backend) obj, completion, 20);
            case 21: return new SuspendTask((File) this.firstArg, (PdfDocument) obj, completion, 21);
            case 22: return new SuspendTask((HostClient) this.firstArg, (PairingPayload) obj, completion, 22);
            case 23: return new SuspendTask((ContextAction) this.firstArg, (TranslationModel) obj, completion, 23);
            case 24: return new SuspendTask((UriSource) this.firstArg, (Uri) obj, completion, 24);
            case 25: return new SuspendTask((UriSource) this.firstArg, (Uri) obj, completion, 25);
            case 26: return new SuspendTask((File) this.firstArg, (RemoteFile) obj, completion, 26);
            // Any caseIndex not listed above lands here and is rebuilt with index 27.
            default: return new SuspendTask((File) this.firstArg, (File) obj, completion, 27);
        }
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // For cases 2, 3, 5, 6, 8, 10, 11, 17, 18, 21, 22, 23 and the default, the body's result
        // is dropped and Unit returned. So a caller going through invoke never sees, for example,
        // the null that case 8 returns when a save fails.
        int i = this.caseIndex;
        // Unit is fed to invokeSuspend as a successful resume value, so throwOnFailure there lets
        // it pass.
        Unit unit = Unit.INSTANCE;
        // A scope made by kotlinx or Compose is no CoroutineScope2; it is seen through one, so the casts below hold.
        obj = CoroutineScope2.of(obj);
        switch (i) {
            case 0: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 1: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 2: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
            case 3: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
            case 4: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
            case 6: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
            case 7: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 8: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
            case 9: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 10: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
            case 11: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
            case 12: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 13: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            // Cases 14 and 16 take their receiver as a SessionManagerScope and a ModelState rather
            // than as a scope.
            case 14: return ((SuspendTask) create((SessionManagerScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 15: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 16: return ((SuspendTask) create((ModelState) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 17: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
            case 18: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
            case 19: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 20: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 21: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
            case 22: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
            case 23: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
            case 24: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 25: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 26: return ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit);
            default: ((SuspendTask) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(unit); return unit;
        }
    }
    @Override
    public final Object invokeSuspend(Object suspendResult) {
        // Every throwable from any branch, checked or not, goes to the catch below, so callers see
        // the original exception and not a wrapper.
        try {
            // Shared scratch values: count is the loop index in cases 1 and 5, and hasFiles
            // becomes the "charging, online and no ready engine" gate in case 20.
            boolean hasFiles = true; int count = 0;
            switch (this.caseIndex) {
                case 0: {
                    // Looks for a sibling archive whose name FileNames.withSuffix builds from the
                    // source name and ".zip". A non-empty archive that already exists is returned
                    // as it is. Otherwise a directory source is zipped into that path, and the new
                    // archive is returned only if zipping did not throw. A source that is neither
                    // a directory nor already archived gives null, and so does a failed zip.
                    Object zipFile = null; CoroutineScope2 scope = (CoroutineScope2) this.firstArg; ResultKt.throwOnFailure(suspendResult); File file2 = ((CachedZip) this.secondArg).file; File parent = file2.getParentFile(); File zipFile2 = new File(parent, FileNames.withSuffix(file2.getName(), ".zip")); if (zipFile2.isFile() && zipFile2.length() > 0L) { zipFile = zipFile2; } else if (file2.isDirectory()) { Object zipped = zipFile2; try { DateParser.zipDirectory(file2, zipFile2); } catch (Throwable ex) { zipped = new Failure(ex); } if (!(zipped instanceof Failure)) zipFile = zipped; } return zipFile;
                }
                // Keeps only the letters and digits of the key, so "a/b-c 1" becomes "abc1". It
                // then names a directory under cacheDir from "web-snapshots/", that text, "-" and
                // the first 8 characters of a random UUID, so two snapshots with the same key get
                // different directories. The directory goes through FileOps.prepare before mkdirs
                // creates it.
                case 1: { ResultKt.throwOnFailure(suspendResult); List list = HtmlSnapshots.RAW_TEXT_ELEMENTS; File cacheDir = ((Context) this.firstArg).getCacheDir(); cacheDir.getClass(); String key = ((SnapshotKey) this.secondArg).key; StringBuilder stringBuilder = new StringBuilder(); int length = key.length(); while (count < length) { int i = count + 1; char c = key.charAt(count); if (Character.isLetterOrDigit(c)) stringBuilder.append(c); count = i; } String sb = stringBuilder.toString(); String uuid = UUID.randomUUID().toString(); uuid.getClass(); File dir = new File(cacheDir, FormatUtils.concat("web-snapshots/", sb, "-", StringUtils.takeFirst(8, uuid))); FileOps.prepare(dir); dir.mkdirs(); return dir; }
                // The array acts as a one-slot mutable cell shared with the caller. Slot 0 is
                // stamped with uptime only while the player reports PLAYING.
                case 2: { ResultKt.throwOnFailure(suspendResult); if (((ReadAloudPlayer) this.firstArg).mode() == PlaybackState.PLAYING) ((long[]) this.secondArg)[0] = SystemClock.uptimeMillis(); return Unit.INSTANCE; }
                // Writes the text as UTF-8 bytes, replacing the target through FileOps.writeBytes.
                case 3: { ResultKt.throwOnFailure(suspendResult); FileOps.writeBytes((File) this.firstArg, ((TextSource) this.secondArg).content.getBytes(CharsetConstants.UTF8_CHARSET)); return Unit.INSTANCE; }
                // Zips the source directory into the output directory under a ".zip" name.
                // FileOps.prepare runs on the source only after zipping returns, so if zipping
                // throws, the source is left untouched and the error propagates.
                case 4: { ResultKt.throwOnFailure(suspendResult); File file3 = ((ZipSource) this.firstArg).file; File output = (File) this.secondArg; File outputFile = new File(output, FileNames.withSuffix(file3.getName(), ".zip")); DateParser.zipDirectory(file3, outputFile); FileOps.prepare(file3); return outputFile; }
                // Each controller in the list gets the same PageColor: it is stored in
                // currentSizeInfo and pushed to the page view, and then the margin strip's current
                // margin is applied again. The getClass calls throw NullPointerException on a null
                // controller or color before any state changes.
                case 5: { ResultKt.throwOnFailure(suspendResult); ArrayList arrayList = (ArrayList) this.firstArg; ColorSource colorSource = (ColorSource) this.secondArg; int size = arrayList.size(); while (count < size) { Object obj = arrayList.get(count); count++; AnnotationController annotationController = (AnnotationController) obj; PageColor pageColor = colorSource.color; annotationController.getClass(); pageColor.getClass(); annotationController.currentSizeInfo = pageColor; MarginStripView pageView = annotationController.pageView; if (pageView != null) pageView.setPageColor(pageColor); MarginStripView mpv = annotationController.pageView; if (mpv != null) { MarginStrip drawer = mpv.getMarginStrip$app(); if (drawer != null) drawer.applyMargin(drawer.margin); } } return Unit.INSTANCE; }
                // Runs only when the controller has line styles. A pending ConnectionConfig is
                // consumed, meaning the shared state is set to null, when its host equals the
                // document info id or its token equals documentId. A config that matches neither
                // is left in place and ignored. Only a consumed config starts an ApplyThemeTask
                // (index 21) on the theme controller's scope.
                case 6: { ResultKt.throwOnFailure(suspendResult); AnnotationController ac = (AnnotationController) this.firstArg; if (ac.lineStyle.size() > 0) { ThemeColumnController cs = (ThemeColumnController) this.secondArg; MutableState2 stateFlow = ConnectionState.current; DocumentInfo mendeleyDocument = ac.documentInfo; String did = mendeleyDocument != null ? mendeleyDocument.id : null; String hostDoc = ac.documentId; ConnectionConfig cfg = (ConnectionConfig) stateFlow.getValue(); if (cfg != null) { String cfgHost = cfg.host; if (cfgHost == null || !cfgHost.equals(did)) { String cfgToken = cfg.token; if (cfgToken == null || !cfgToken.equals(hostDoc)) cfg = null; else stateFlow.setValue(null); } else stateFlow.setValue(null); } else cfg = null; ConnectionConfig value = cfg; if (value != null) { CoroutineBuilders.launch(cs.scope, null, null, new ApplyThemeTask(cs, ac, value, null, 21), 3); } } return Unit.INSTANCE; }
                // Expects {"bookmarks":[{"blockId":..,"excerpt":..,"sourcePage":..}]}. blockId is
                // required and getString throws without it; excerpt is optional and sourcePage
                // defaults to 1. A missing file, bad JSON or a missing blockId all give an empty
                // list rather than an error.
                case 7: { Object bookmarks = EmptyList.INSTANCE; CoroutineScope2 scope = (CoroutineScope2) this.firstArg; ResultKt.throwOnFailure(suspendResult); File bf = (File) ((BookmarkFile) this.secondArg).file; if (bf.exists()) { Object parsed; try { String json = FileOps.readText(bf, CharsetConstants.UTF8_CHARSET); JSONArray arr = new JSONObject(json).getJSONArray("bookmarks"); IntProgression range = IntRangeUtils.rangeOf(0, arr.length()); int capacity = CollectionUtils.sizeOr(range, 10); ArrayList list = new ArrayList(capacity); parsed = list; Iterator iter = range.iterator(); while (((IndexIterator) iter).hasNext) { JSONObject obj = arr.getJSONObject(((IndexIterator) iter).nextInt()); String blockIdValue = obj.getString("blockId"); blockIdValue.getClass(); String excerptValue = obj.optString("excerpt"); excerptValue.getClass(); int page = obj.optInt("sourcePage", 1); list.add(new Bookmark(blockIdValue, page, excerptValue)); } } catch (Throwable ex) { parsed = new Failure(ex); } if (!(parsed instanceof Failure)) bookmarks = parsed; } return bookmarks; }
                // Writes the same JSON shape that case 7 reads, creating the parent directory
                // first. It returns Unit when FileOps.writeString reports success; on failure it
                // logs a warning and returns null.
                case 8: { Object writeResult = null; ResultKt.throwOnFailure(suspendResult); BookmarkFile ns = (BookmarkFile) this.firstArg; File pf = ((File) ns.file).getParentFile(); if (pf != null) pf.mkdirs(); JSONObject obj = new JSONObject(); List bookmarkList = (List) this.secondArg; int size = CollectionUtils.sizeOr(bookmarkList, 10); ArrayList list = new ArrayList(size); Iterator iter = bookmarkList.iterator(); while (iter.hasNext()) { Bookmark bookmark = (Bookmark) iter.next(); list.add(new JSONObject().put("blockId", bookmark.blockId).put("excerpt", bookmark.excerpt).put("sourcePage", bookmark.sourcePage)); } JSONObject put = obj.put("bookmarks", new JSONArray(list)); String json = put.toString(); json.getClass(); if (FileOps.writeString((File) ns.file, json)) writeResult = Unit.INSTANCE; else { ErrorLog.warn("reading bookmark save failed"); } return writeResult; }
                case 9: { ResultKt.throwOnFailure(suspendResult); String text = (String) this.firstArg; LinkQuery query = (LinkQuery) this.secondArg; String target = query.text; return TextPositionLookup.locateTextPosition(text, query.offset, target); }
                // Clears the second box only while the first one holds a value.
                case 10: ResultKt.throwOnFailure(suspendResult); if (((MutableStateBox) this.firstArg).getValue() != null) ((MutableStateBox) this.secondArg).setValue(null); return Unit.INSTANCE;
                // Runs the callback only when the list is empty.
                case 11: ResultKt.throwOnFailure(suspendResult); if (((List) this.firstArg).isEmpty()) ((Function0) this.secondArg).invoke(); return Unit.INSTANCE;
                // Calls the producer exactly once and pairs its key with the function's result for
                // that key.
                case 12: { ResultKt.throwOnFailure(suspendResult); KeyedProducer ic = (KeyedProducer) this.firstArg; Object key = ic.producer.invoke(); return new CacheEntry(key, ((Function1) this.secondArg).invoke(key)); }
                // Starts the block undispatched in GlobalScope on the caller's own interceptor,
                // and that block completes the deferred. If the block finishes during that start,
                // the loop is skipped and getCompleted returns the value. Otherwise runBlocking on
                // the same interceptor blocks this thread until the deferred has a value, and an
                // InterruptedException just retries. element.getClass throws when the context has
                // no interceptor.
                case 13: { ResultKt.throwOnFailure(suspendResult); Object element = ((CoroutineScope2) this.firstArg).getContext().get(ContinuationInterceptor.Key); element.getClass(); CoroutineContext dc = (CoroutineContext) element; CompletableDeferred job = CompletableDeferredKt.CompletableDeferred((Job) null); CoroutineBuilders.startIn(GlobalScope.INSTANCE, dc, CoroutineStart.UNDISPATCHED, new DeferredTask(job, (Function2) this.secondArg, null, 1)); while (!job.isCompleted()) { Object result; try { /* lets the InterruptedException handler compile */ if (false) { throw (InterruptedException) null; } result = Coroutines.runBlocking(dc, new BlockingTask(job, null, 1)); } catch (InterruptedException e) { continue; } return result; } return job.getCompleted(); }
                // Reads the session key from the worker's input data under the session manager's
                // key name, then returns the scope's session for that key.
                case 14: { ResultKt.throwOnFailure(suspendResult); SessionManagerScope cache = (SessionManagerScope) this.firstArg; String k = ((SessionWorker) this.secondArg).getInputData().getString(SessionManagerKt.getGlanceSessionManager().getKeyParam()); return cache.getSession(k); }
                // Loads both engines. mlLimit and mlDimValue come from the first model's available
                // and required counts. mqLen is the second model's available count, or 0 when no
                // multilingual engine loaded. The multilingual engine wins when it exists, mqLen
                // is above 0, and mqLen is at least 90% of mlDimValue, or mlLimit is 0, or no
                // bundled engine exists. For example, 950 against 1000 passes. Otherwise the
                // bundled engine, then the multilingual one, then null.
                case 15: { ResultKt.throwOnFailure(suspendResult); BundledEngines loader = BundledEngines.INSTANCE; LlamaHost.Backend store = ((EmbeddingProvider) this.firstArg).store; Context ctx = (Context) this.secondArg; BundledEngine bundled = loader.load(ctx); MultilingualEngine multi = MultilingualEngines.INSTANCE.load(ctx); ModelInfo paperStats = store.findModel("all-MiniLM-L6-v2/quint8/1"); Integer mlContext = paperStats.available; Integer mlDim = paperStats.required; int mlLimit = mlContext.intValue(); int mlDimValue = mlDim.intValue(); int mqLen = multi != null ? ((Number) Integer.valueOf(store.findModel("qwen3-embedding-0.6b-q8_0").available)).intValue() : 0; boolean hasML = multi != null; boolean hasQ = bundled != null; return hasML && mqLen > 0 && (mqLen >= mlDimValue * 0.9 || mlLimit == 0 || !hasQ) ? multi : hasQ ? bundled : hasML ? multi : null; }
                // True only when b is neither an EmptyModel nor an ErrorModel and is the very same
                // instance as a (reference equality, not equals).
                case 16: { ResultKt.throwOnFailure(suspendResult); ModelState a = (ModelState) this.firstArg; ModelState b = (ModelState) this.secondArg; return !(b instanceof EmptyModel || b instanceof ErrorModel || a != b); }
                // Loads only when the loader has nothing current and has never loaded, so repeated
                // runs do not reload.
                case 17: { ResultKt.throwOnFailure(suspendResult); ListLoader loader = (ListLoader) this.firstArg; List items = (List) this.secondArg; loader.getClass(); if (loader.current() == null && loader.loadCount <= 0) loader.load(items); return Unit.INSTANCE; }
                // Passes the holder's current value to the callback unless the state has reached
                // Settled.
                case 18: { ResultKt.throwOnFailure(suspendResult); SettlingHolder holder = (SettlingHolder) this.firstArg; if (((SettleState) holder.state.flow.getValue()) != SettleState.Settled) ((Function1) this.secondArg).invoke(holder.current()); return Unit.INSTANCE; }
                // Builds one ScanItem per local paper. A paper with no name gets a title read by a
                // blocking BlockingTask (index 11) on its file, and null if that throws. The
                // collector's outcome is mapped: success or warning becomes Paper2, a message
                // becomes TextResult, and empty becomes NoneResult. Any other result type reaches
                // Unreachable.fail.
                case 19: { ResultKt.throwOnFailure(suspendResult); Context appCtx = ((Context) this.firstArg).getApplicationContext(); LocalPapers repo = LocalPapers.INSTANCE; Iterable paperList = LocalPapers.load(); int paperSize = CollectionUtils.sizeOr(paperList, 10); ArrayList list = new ArrayList(paperSize); Iterator paperIter = paperList.iterator(); while (paperIter.hasNext()) { LocalPaper paperStore = (LocalPaper) paperIter.next(); String paperTitle = paperStore.name; if (paperTitle == null) { File paperFile = paperStore.file; Object titleResult; try { BlockingTask txtTask = new BlockingTask(paperFile, null, 11); titleResult = (String) Coroutines.runBlocking(BlockingContext.DEFAULT, txtTask); } catch (Throwable ex) { titleResult = new Failure(ex); } if (titleResult instanceof Failure) titleResult = null; paperTitle = (String) titleResult; } String paperName = paperStore.label; String paperSource = paperStore.key; list.add(new ScanItem(paperStore, paperTitle, paperName, paperSource)); } String modelId = ModelFiles.defaults().name; ScanCache scanCache = new ScanCache(modelId, appCtx, 0); ContextAction action = new ContextAction(appCtx, 16); ScanResult scanResult = new ScanCollector(scanCache, action).collect((ScanRequest) this.secondArg, EmptyList.INSTANCE, list); if (scanResult instanceof ScanSuccess) return new Paper2((LocalPaper) ((ScanSuccess) scanResult).value); if (scanResult instanceof ScanWarning) return new Paper2((LocalPaper) ((ScanWarning) scanResult).value); if (scanResult instanceof ScanMessage) return new TextResult((String) ((ScanMessage) scanResult).value); if (scanResult.equals(ScanEmpty.INSTANCE)) return NoneResult.INSTANCE; Unreachable.fail(); return null; }
                // Offline gives Unknown, and online but not charging gives Missing. When online
                // and charging with an engine already ready, hasFiles is false and the status
                // stays Unknown. Otherwise the model is looked up: Ready when available is above 0
                // and at least 90% of required, as with 900 of 1000. 899 of 1000 gives
                // Partial(899, 1000).
                case 20: { ResultKt.throwOnFailure(suspendResult); DeviceProfile deviceProfile = DeviceProfile.INSTANCE; Context deviceCtx = (Context) this.firstArg; boolean deviceOnline = DeviceProfile.isOnline(deviceCtx); boolean deviceCharging = DeviceProfile.isCharging(deviceCtx); hasFiles = DeviceProfile.isCharging(deviceCtx) && DeviceProfile.isOnline(deviceCtx); if (hasFiles) { EngineSession engine = EngineState.current; hasFiles = !(engine != null && engine.isReady()); } ModelInfo qwenStats = hasFiles ? ((LlamaHost.Backend) this.secondArg).findModel("qwen3-embedding-0.6b-q8_0") : null; int stats = qwenStats != null ? qwenStats.available : 0; int dimValue = qwenStats != null ? qwenStats.required : 0; Object status = ModelStatusUnknown.INSTANCE; if (deviceOnline) status = !deviceCharging ? ModelStatusMissing.INSTANCE : hasFiles ? stats > 0 && stats >= dimValue * 0.9 ? ModelStatusReady.INSTANCE : new ModelStatusPartial(stats, dimValue) : status; return status; }
                // Creates missing parent directories, then writes the PDF. If writeTo throws,
                // closeFinally closes the stream with that throwable before it propagates;
                // otherwise the stream is closed normally.
                case 21: { ResultKt.throwOnFailure(suspendResult); File docFile = (File) this.firstArg; File parentFile = docFile.getParentFile(); if (parentFile != null) parentFile.mkdirs(); FileOutputStream fos = new FileOutputStream(docFile); PdfDocument doc = (PdfDocument) this.secondArg; try { doc.writeTo(fos); } catch (Throwable throwable) { try { throw throwable; } finally { StreamUtils.closeFinally(fos, throwable); } } fos.close(); return Unit.INSTANCE; }
                // Makes a fresh 32-byte key and sends id, model and key (Base64 flag 2, no line
                // wrap), sealed with the payload key. Candidate URLs come from each payload host
                // via deriveKey, with any previously paired name added last if new. A candidate
                // whose post throws is skipped. A non-200 reply throws WindowClosed, and a reply
                // that will not open with the new key or names another id throws CodeRejected.
                // Success stores the preferences, publishes PairedEvent, records the endpoint and
                // resets lastSeen. "bindsReplies" is set when "v" is 2 or more, with 1 as the
                // default.
                case 22: { ResultKt.throwOnFailure(suspendResult); HostClient pairingClient = (HostClient) this.firstArg; PairingPayload payload = (PairingPayload) this.secondArg; pairingClient.getClass(); byte[] newKey = new byte[32]; PairingCrypto.random.nextBytes(newKey); Context ctxForId = pairingClient.context; ctxForId.getClass(); String id = KeyFactory.deviceId(ctxForId); JSONObject request = new JSONObject().put("id", id).put("name", Build.MODEL).put("key", Base64.encodeToString(newKey, 2)); byte[] sharedSecret = payload.key; String requestMessage = request.toString(); requestMessage.getClass(); byte[] plainBytes = requestMessage.getBytes(CharsetConstants.UTF8_CHARSET); plainBytes.getClass(); byte[] ciphertext = PairingCrypto.seal(sharedSecret, plainBytes); JSONObject body = new JSONObject().put("sealed", Base64.encodeToString(ciphertext, 2)); Iterable candidates = payload.hosts; ArrayList derived = new ArrayList(CollectionUtils.sizeOr(candidates, 10)); Iterator hostIter = candidates.iterator(); while (hostIter.hasNext()) { String host = (String) hostIter.next(); derived.add(KeyFactory.deriveKey(payload.secret, host)); } ArrayList orderedCandidates = new ArrayList(derived); String known = HostClient.findPairedName(pairingClient, payload.serviceName); if (known != null && !orderedCandidates.contains(known)) { orderedCandidates.add(known); } Iterator candidateIter = orderedCandidates.iterator(); while (candidateIter.hasNext()) { String currentHost = (String) candidateIter.next(); CacheEntry response; try { String url = currentHost + "/pair"; body.getClass(); response = pairingClient.post(url, body); } catch (Exception ex) { continue; } int responseCode = ((Number) response.first).intValue(); JSONObject responseBody = (JSONObject) response.second; if (responseCode != 200) { throw new TranslationHostClient.WindowClosed(); } String responseText = responseBody.getString("sealed"); byte[] sealedResponse = Base64.decode(responseText, 0); sealedResponse.getClass(); byte[] plainResponse = PairingCrypto.open(newKey, sealedResponse); if (plainResponse == null) { throw new TranslationHostClient.CodeRejected(); } Charset charset = CharsetConstants.UTF8_CHARSET; String responseString = new String(plainResponse, charset); JSONObject confirmation = new JSONObject(responseString); if (!EqualityUtils.areEqual(confirmation.optString("paired"), id)) { throw new TranslationHostClient.CodeRejected(); } SharedPreferences prefs = pairingClient.prefs; prefs.getClass(); SharedPreferences.Editor edit = prefs.edit(); edit.putString("serviceName", payload.serviceName); edit.putString("key", Base64.encodeToString(newKey, 2)); edit.putString("macs", CollectionHelper.joinWith(payload.macs, ",", null, null, null, 62)); edit.putBoolean("bindsReplies", confirmation.optInt("v", 1) >= 2); edit.apply(); MutableStateFlow flowHolder = pairingClient.pairedDevice; Object pairedEvent = new PairedEvent(payload.serviceName, id, payload.macs); flowHolder.setValue(pairedEvent); String pairingService = payload.serviceName; Long connectedAt = System.currentTimeMillis(); Object endpoint = new LoadedPages(pairingService, currentHost, connectedAt); pairingClient.pairing = (LoadedPages) endpoint; pairingClient.lastSeen = 0L; return Unit.INSTANCE; } throw new Exception("host not found"); }
                // prepare runs first and loading is raised. A failure from load is only logged.
                // Deleting the model and tokenizer files is tried up to 20 times, 100 ms apart, so
                // about 2 seconds at most; it counts as done when neither file is left existing
                // and undeletable. Status is set under the engine lock. The finally block lowers
                // loading and calls release even if the sleep throws, but then failureHandler is
                // not called.
                case 23: { ResultKt.throwOnFailure(suspendResult); ContextAction failureHandler = (ContextAction) this.firstArg; TranslationModel engine = (TranslationModel) this.secondArg; engine.prepare(); engine.loading.setValue(Boolean.TRUE); engine.onLoading.invoke(Boolean.TRUE); boolean modelRemoved; try { Object loadOutcome; try { engine.load.invoke(); loadOutcome = Unit.INSTANCE; } catch (Throwable ex) { loadOutcome = new Failure(ex); } Throwable releaseError = ResultUtils.exceptionOf(loadOutcome); if (releaseError != null) { String message = "engine release failed: " + releaseError.getMessage(); try { Log.w("VellumTranslate", message); } catch (Throwable ex) { } } modelRemoved = false; for (int attempt = 0; attempt < 20; attempt++) { modelRemoved = !(engine.modelFile().exists() && !engine.modelFile().delete() || engine.tokenizerFile().exists() && !engine.tokenizerFile().delete()); if (modelRemoved) break; Thread.sleep(100L); } synchronized (engine.lock) { Object status = modelRemoved ? StatusReady.INSTANCE : StatusFailed.INSTANCE; engine.status.setValue(status); } if (!modelRemoved) { try { Log.w("VellumTranslate", "model file would not go"); } catch (Throwable ex) { } } else { try { Log.i("VellumTranslate", "model removed"); } catch (Throwable ex) { } } } finally { engine.onLoading.invoke(Boolean.FALSE); engine.loading.setValue(Boolean.FALSE); engine.release.invoke(); } failureHandler.invoke(modelRemoved); return Unit.INSTANCE; }
                // Reads the Uri's content with the source's context.
                case 24: { ResultKt.throwOnFailure(suspendResult); UriSource us = (UriSource) this.firstArg; return UriReader.readUri((Context) us.context, (Uri) this.secondArg); }
                // Same read as case 24, under its own index.
                case 25: { ResultKt.throwOnFailure(suspendResult); UriSource cache = (UriSource) this.firstArg; return UriReader.readUri((Context) cache.context, (Uri) this.secondArg); }
                // Returns the cached file only when it is a regular file, its length equals the
                // remote size when that size is known, and PdfUtils recognises it as a PDF.
                // Anything else returns null, so the caller fetches again.
                case 26: { ResultKt.throwOnFailure(suspendResult); File file = (File) this.firstArg; RemoteFile key = (RemoteFile) this.secondArg; if (!file.isFile()) return null; if (key.size != null) { long size = file.length(); Long expectedSize = key.size; if (expectedSize == null || size != expectedSize.longValue()) return null; } Regex regex = WebDavFetcher.pdfExtension; return PdfUtils.isPdfFile(file) ? file : null; }
                // Rewrites the snapshot at secondArg in three passes and skips it if it starts
                // with a UTF-16 BOM. The first pass removes noscript elements while skipping
                // comments and raw-text elements; char indexes are used as byte offsets, so
                // HTML_CHARSET must map one byte to one char. The second puts an @page style
                // before the head close, or at the end. The third puts a Content-Security-Policy
                // meta after the head, html or doctype tag, or at offset 0.
                default: { ResultKt.throwOnFailure(suspendResult); File sourceFile = (File) this.firstArg; File parentFile = sourceFile.getAbsoluteFile().getParentFile(); if (parentFile != null) parentFile.mkdirs(); List list = HtmlSnapshots.RAW_TEXT_ELEMENTS; File file = (File) this.secondArg; file.getClass(); byte[] bytes = FileOps.readBytes(file); if (HtmlSnapshots.hasUtf16Bom(bytes)) { bytes = null; } else { Charset charset = CharsetConstants.HTML_CHARSET; String text = new String(bytes, charset); int pos = 0; ByteArrayOutputStream out = new ByteArrayOutputStream(bytes.length); int writeFrom = 0; while (true) { int tagStart = StringUtils.indexOf(text, '<', pos, 4); if (tagStart < 0) break; Iterator tagIter = HtmlSnapshots.RAW_TEXT_ELEMENTS.iterator(); Object candidate; while (true) { if (!tagIter.hasNext()) { candidate = null; break; } candidate = tagIter.next(); if (HtmlSnapshots.isTagNameAt(text, tagStart, (String) candidate)) { break; } } String rawTag = (String) candidate; if (IntParser.regionMatches(tagStart, text, "<!--", false)) { int assistPos = tagStart + 4; tagStart = StringUtils.indexOfStr(text, "-->", assistPos, false, 4); pos = tagStart < 0 ? text.length() : tagStart + 3; continue; } if (rawTag != null) { pos = HtmlSnapshots.findElementEnd(text, tagStart, rawTag); continue; } if (HtmlSnapshots.isTagNameAt(text, tagStart, "noscript")) { out.write(bytes, writeFrom, tagStart - writeFrom); writeFrom = StringUtils.indexOf(text, '>', tagStart, 4); if (writeFrom > 0 && text.charAt(writeFrom - 1) == '/') { writeFrom += 1; } else { writeFrom = HtmlSnapshots.findElementEnd(text, tagStart, "noscript"); } pos = writeFrom; continue; } pos = tagStart + 1; } if (writeFrom != 0) { out.write(bytes, writeFrom, bytes.length - writeFrom); bytes = out.toByteArray(); } } byte[] secured; if (bytes != null) { byte[] styled; if (HtmlSnapshots.hasUtf16Bom(bytes)) { styled = null; } else { Charset charset = CharsetConstants.HTML_CHARSET; String text = new String(bytes, charset); MatchResult styleMatch = HtmlSnapshots.HEAD_CLOSE_PATTERN.find(text, 0); IntProgression styleRange = styleMatch != null ? styleMatch.getRange() : null; int styleAt = styleRange != null ? styleRange.getFirst() : bytes.length; byte[] before = ArrayHelper.copyOfRange(bytes, 0, styleAt); byte[] styleBytes = "<style>@page{size:A4 portrait;margin:10mm}</style>".getBytes(CharsetConstants.ASCII_CHARSET); styleBytes.getClass(); styled = ArrayHelper.concat(ArrayHelper.concat(before, styleBytes), ArrayHelper.copyOfRange(bytes, styleAt, bytes.length)); } if (styled != null && !HtmlSnapshots.hasUtf16Bom(styled)) { Charset charset = CharsetConstants.HTML_CHARSET; String prefix = new String(styled, charset); MatchResult headMatch = HtmlSnapshots.HEAD_OPEN_PATTERN.find(prefix, 0); if (headMatch == null) { headMatch = HtmlSnapshots.HTML_OPEN_PATTERN.find(prefix, 0); if (headMatch == null) { headMatch = HtmlSnapshots.DOCTYPE_PATTERN.find(prefix, 0); } } IntProgression indexesForInsert = headMatch != null ? headMatch.getRange() : null; int insertAt = indexesForInsert != null ? indexesForInsert.getLast() + 1 : 0; byte[] head = ArrayHelper.copyOfRange(styled, 0, insertAt); byte[] policyBytes = "<meta http-equiv=\"Content-Security-Policy\" content=\"default-src 'none'; script-src 'none'; object-src 'none'; connect-src 'none'; img-src file: data:; style-src file: data: 'unsafe-inline'; font-src file: data:; media-src file: data:; frame-src file: data:; base-uri 'none'; form-action 'none'\" />".getBytes(CharsetConstants.ASCII_CHARSET); policyBytes.getClass(); secured = ArrayHelper.concat(ArrayHelper.concat(head, policyBytes), ArrayHelper.copyOfRange(styled, insertAt, styled.length)); } else secured = null; } else secured = null; if (secured != null) FileOps.writeBytes(file, secured); return Unit.INSTANCE; }
            }
        } catch (Throwable t) {
            // Lets checked exceptions such as the IOException from FileOutputStream or the
            // InterruptedException from Thread.sleep leave without being declared or wrapped.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type exists only so callers can write throw rethrow(t).
        throw (T) thrown;
    }
}
