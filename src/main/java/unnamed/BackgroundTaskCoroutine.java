/*
 * Runs one of twelve background bodies chosen by mode: cases 0 to 10 of invokeSuspend and its
 * default, which create rebuilds as mode 11. Calling invoke wraps the scope, has create make a
 * fresh instance carrying the four captured arguments, and runs that instance's invokeSuspend with
 * Unit. The bodies launch sync jobs, read a file and parse it as PDF, open a library document,
 * react to auth and import status, build and export translations, save a theme, name an export
 * file, rename a document and finalise a rendered PDF. No body suspends, so each runs to its end
 * on the calling thread.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.DocumentsContract;

import com.bradania.mendeley.websnapshot.WebSnapshotPdf;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BackgroundTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects both the casts create applies and the body invokeSuspend runs; it never changes
     * after construction.
     */
    public final int mode;
    /**
     * The only field that is not final: modes 0, 9, 10 and 11 get the scope here from create,
     * while modes 1 to 8 get a value through the seven-argument constructor, which create passes
     * on unchanged.
     */
    public Object input;
    /**
     * The four captured arguments; their types depend on mode, as the casts in create show.
     */
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    public final Object fourthArg;

    /**
     * Leaves input null; for the modes that use this constructor, create fills it with the scope
     * straight afterwards.
     */
    public BackgroundTaskCoroutine(Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Continuation cont, int mode) {
        // Arity 2 matches invoke's two parameters, the scope and the continuation.
        super(2, cont);
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Used by modes 1 to 8, whose input is a value captured alongside the four arguments rather
     * than the scope.
     */
    public BackgroundTaskCoroutine(Object input, Object firstArg, Object secondArg, Object thirdArg, Object fourthArg, Continuation cont, int mode) {
        super(2, cont);
        this.mode = mode;
        this.input = input;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
        this.fourthArg = fourthArg;
    }

    /**
     * Makes a fresh instance for one run. For modes 0, 9, 10 and the default, the given value (the
     * scope) becomes input; for modes 1 to 8 that value is dropped and this.input is copied
     * instead. The casts check each argument's type here, so a mismatched argument fails with
     * ClassCastException before any body runs.
     */
    @Override
    public final Continuation create(Object value, Continuation cont) {
        int mode = this.mode;
        Object fourthArg = this.fourthArg;
        Object thirdArg = this.thirdArg;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (mode) {
            case 0:
                {
                    BackgroundTaskCoroutine instance = new BackgroundTaskCoroutine((SyncContext) firstArg, (SyncOptions) secondArg, (SyncStore) thirdArg, (LambdaDispatcher) fourthArg, cont, 0);
                    instance.input = value;
                    return instance;
                }
            case 1:
                return new BackgroundTaskCoroutine((File) this.input, (ErrorLog) firstArg, (OutlineOptions) secondArg, (ImageOptions) thirdArg, (String) fourthArg,
                        cont, 1);
            case 2:
                return new BackgroundTaskCoroutine((PropertyHolder) this.input, (LibraryViewModel) firstArg, (Function0) secondArg, (ItemCallback) thirdArg, (ClickCallback) fourthArg,
                        cont, 2);
            case 3:
                return new BackgroundTaskCoroutine((AuthEvent) this.input, (LibraryViewModel) firstArg, (Function0) secondArg, (Function0) thirdArg, (MutableStateBox) fourthArg,
                        cont, 3);
            case 4:
                return new BackgroundTaskCoroutine((ImportStatus) this.input, (List) firstArg, (BatchKind) secondArg, (Function0) thirdArg, (MutableStateBox) fourthArg,
                        cont, 4);
            case 5:
                return new BackgroundTaskCoroutine((String) this.input, (List) firstArg, (LruBitmapCache) secondArg, (String) thirdArg, (String) fourthArg, cont, 5);
            case 6:
                return new BackgroundTaskCoroutine((TranslationProvider) this.input, (TranslationPatchSet) firstArg, (Map) secondArg, (Set) thirdArg, (PatchPolicy) fourthArg,
                        cont, 6);
            case 7:
                return new BackgroundTaskCoroutine((TranslationExporter) this.input, (String) firstArg, (List) secondArg, (List) thirdArg, (String) fourthArg,
                        cont, 7);
            case 8:
                return new BackgroundTaskCoroutine((ThemeSession) this.input, (ThemeEntry) firstArg, (ThemeStore) secondArg, (String) thirdArg, (MutableStateBox) fourthArg,
                        cont, 8);
            case 9:
                {
                    BackgroundTaskCoroutine instance1 = new BackgroundTaskCoroutine((Context) firstArg, (String) secondArg, (String) thirdArg, (DrawFunction) fourthArg,
                            cont, 9);
                    instance1.input = value;
                    return instance1;
                }
            case 10:
                {
                    BackgroundTaskCoroutine instance2 = new BackgroundTaskCoroutine((ContentResolver) firstArg, (Uri) secondArg, (String) thirdArg, (DiagnosticSink) fourthArg,
                            cont, 10);
                    instance2.input = value;
                    return instance2;
                }
            // Any mode outside 0 to 10 comes out as mode 11, which invokeSuspend also handles in
            // its default branch.
            default:
                {
                    BackgroundTaskCoroutine instance3 = new BackgroundTaskCoroutine((File) firstArg, (SnapshotLimits) secondArg, (File) thirdArg, (String) fourthArg,
                            cont, 11);
                    instance3.input = value;
                    return instance3;
                }
        }
    }

    /**
     * Entry point: p1 is the receiver scope and p2 the continuation. Each call starts from a new
     * instance, so the lambda can be invoked again without state from an earlier run.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        int mode = this.mode;
        Unit result = Unit.INSTANCE;
        // A scope made by kotlinx (withContext) is no CoroutineScope2; it is seen through one.
        CoroutineScope2 value = (CoroutineScope2) CoroutineScope2.of(p1);
        Continuation cont = (Continuation) p2;
        switch (mode) {
            case 0:
                // Modes 0, 1, 5, 6, 7, 9, 10 and the default hand back the body's value.
                return ((BackgroundTaskCoroutine) create(value, cont)).invokeSuspend(result);
            case 1:
                return ((BackgroundTaskCoroutine) create(value, cont)).invokeSuspend(result);
            // Modes 2, 3, 4 and 8 run the body for its effects and always return Unit.
            case 2:
                {
                    ((BackgroundTaskCoroutine) create(value, cont)).invokeSuspend(result);
                    return result;
                }
            case 3:
                {
                    ((BackgroundTaskCoroutine) create(value, cont)).invokeSuspend(result);
                    return result;
                }
            case 4:
                {
                    ((BackgroundTaskCoroutine) create(value, cont)).invokeSuspend(result);
                    return result;
                }
            case 5:
                return ((BackgroundTaskCoroutine) create(value, cont)).invokeSuspend(result);
            case 6:
                return ((BackgroundTaskCoroutine) create(value, cont)).invokeSuspend(result);
            case 7:
                return ((BackgroundTaskCoroutine) create(value, cont)).invokeSuspend(result);
            case 8:
                {
                    ((BackgroundTaskCoroutine) create(value, cont)).invokeSuspend(result);
                    return result;
                }
            case 9:
                return ((BackgroundTaskCoroutine) create(value, cont)).invokeSuspend(result);
            case 10:
                return ((BackgroundTaskCoroutine) create(value, cont)).invokeSuspend(result);
            default:
                return ((BackgroundTaskCoroutine) create(value, cont)).invokeSuspend(result);
        }
    }

    /**
     * The result argument is Unit on the first call, and throwOnFailure in each branch rethrows it
     * if a failure is passed in instead. No branch passes this continuation on, so none suspends
     * and each returns its final value directly.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Wrapping the whole switch lets checked exceptions leave unchanged through
        // rethrowUnchecked, such as InterruptedException from latch.await or IOException from
        // Files.move, since invokeSuspend declares none.
        try {
            int mode = this.mode;
            // Scratch slot that several branches reuse for an intermediate or final value.
            Object cacheEntry = null;
            switch (mode) {
                case 0:
                    {
                        ResultKt.throwOnFailure(result);
                        CoroutineScope2 coroutineScope2 = (CoroutineScope2) this.input;
                        SyncContext ctx = (SyncContext) this.firstArg;
                        SyncOptions options = (SyncOptions) this.secondArg;
                        SyncStore store = (SyncStore) this.thirdArg;
                        // Starts the sync pass with the context, options and store, then the
                        // finisher below with the same context; the body's value is whatever the
                        // second launch returns.
                        CoroutineBuilders.launch(coroutineScope2, null, null, new SyncPassRunner(ctx, options, store), 3);
                        LambdaDispatcher updateLibrary = (LambdaDispatcher) this.fourthArg;
                        return CoroutineBuilders.launch(coroutineScope2, null, null, new SyncFinisher(ctx, updateLibrary), 3);
                    }
                case 1:
                    {
                        // The same reason marks both an empty file and any parse error, so callers
                        // cannot tell the two apart.
                        EmptyFileReason emptyFileReason = EmptyFileReason.INSTANCE;
                        ResultKt.throwOnFailure(result);
                        File it = (File) this.input;
                        // File.length() is 0 for a missing file too, so a missing file takes the
                        // empty-file path.
                        long size = it.length();
                        if (size == 0) {
                            cacheEntry = new FailedRead(emptyFileReason);
                        } else if (size > 8388608) {
                            cacheEntry = new FailedRead(OversizedFileReason.INSTANCE);
                        } else {
                            try {
                                // Reads the whole file into memory and normalises it with the
                                // outline and image options. It then sanitises the stream with the
                                // fourth argument's string before parsing.
                                RawStream sanitized = PdfBridge.sanitize(PdfBridge.normalize(FileIo.readBytes(it), (OutlineOptions) this.secondArg, (ImageOptions) this.thirdArg), (String) this.fourthArg);
                                ParsedResult result2 = PdfBridge.parse(sanitized);
                                cacheEntry = PdfBridge.toReadResult(result2.result, result2.error);
                            } catch (CancellationException e) {
                                throw e;
                            } catch (Exception e2) {
                                cacheEntry = new FailedRead(emptyFileReason);
                            }
                        }
                        return cacheEntry;
                    }
                case 2:
                    {
                        Unit unit = Unit.INSTANCE;
                        ResultKt.throwOnFailure(result);
                        PropertyHolder pyItem = (PropertyHolder) this.input;
                        // A null item opens nothing and calls no callback.
                        if (pyItem == null) {
                            return unit;
                        }
                        // Linear scan for the first document whose id equals the item's
                        // documentId; with no match the loop leaves cacheEntry null.
                        Iterator iterator = ((LibraryViewModel) this.firstArg).getDocuments().iterator();
                        while (true) {
                            if (!iterator.hasNext()) {
                                cacheEntry = null;
                                break;
                            }
                            Object next = iterator.next();
                            Document candidate = (Document) next;
                            if (candidate.getId().equals(pyItem.documentId)) {
                                cacheEntry = next;
                                break;
                            }
                        }
                        Document item = (Document) cacheEntry;
                        if (item == null) {
                            // An unknown id runs the second-argument callback and clears
                            // ErrorSource.current only when the library holds documents; with an
                            // empty list nothing happens.
                            if (!((LibraryViewModel) this.firstArg).getDocuments().isEmpty()) {
                                ((Function0) this.secondArg).invoke();
                                ErrorSource.current = null;
                            }
                            return unit;
                        }
                        ((Function0) this.secondArg).invoke();
                        ItemCallback openAction = (ItemCallback) this.thirdArg;
                        // The item's own action is used only when the item asks for it and a
                        // callback was given; otherwise the click callback from the fourth
                        // argument handles the open.
                        if (pyItem.useItemAction && openAction != null) {
                            ((LibraryViewModel) this.firstArg).getDocumentSync().openDocument(item, new ItemOpenAction(openAction, item));
                            return unit;
                        }
                        ((LibraryViewModel) this.firstArg).getDocumentSync().openDocument(item, new ItemClickAction((ClickCallback) this.fourthArg, item));
                        return unit;
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(result);
                        AuthEvent event = (AuthEvent) this.input;
                        // Loading marks the initial sync as running, Done runs the second-argument
                        // callback and Accepted sets the box to true; an ErrorEvent takes none of
                        // these branches.
                        if (EqualityUtils.areEqual(event, LoadingEvent.INSTANCE)) {
                            ((LibraryViewModel) this.firstArg).isInitialSyncing().setValue(Boolean.TRUE);
                        } else if (EqualityUtils.areEqual(event, DoneEvent.INSTANCE)) {
                            ((Function0) this.secondArg).invoke();
                        } else if (EqualityUtils.areEqual(event, AcceptedEvent.INSTANCE)) {
                            ((MutableStateBox) this.fourthArg).setValue(Boolean.TRUE);
                        } else if (!(event instanceof ErrorEvent) && event != null) {
                            ProviderOptionsSupport.throwNoWhenBranchMatched();
                            return cacheEntry;
                        }
                        // Every handled non-null event, errors included, then runs the
                        // third-argument callback; a null event does nothing at all.
                        if (event != null) {
                            ((Function0) this.thirdArg).invoke();
                        }
                        return Unit.INSTANCE;
                    }
                case 4:
                    {
                        ResultKt.throwOnFailure(result);
                        ImportStatus event2 = (ImportStatus) this.input;
                        MutableStateBox mutableStateBox = (MutableStateBox) this.fourthArg;
                        // The box stays true from any non-null status until a null status arrives
                        // while the page list is non-empty. Only then does it reset and, unless
                        // the batch kind is CARDS, run the callback. For statuses A, B, null with
                        // three pages, the box goes true, true, false and the callback runs once;
                        // a further null leaves the box false and runs nothing.
                        if (event2 != null) {
                            mutableStateBox.setValue(Boolean.TRUE);
                        } else if (((Boolean) mutableStateBox.getValue()).booleanValue()) {
                            List pageList = (List) this.firstArg;
                            if (pageList != null && pageList.size() > 0) {
                                mutableStateBox.setValue(Boolean.FALSE);
                                if ((BatchKind) this.secondArg != BatchKind.CARDS) {
                                    ((Function0) this.thirdArg).invoke();
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        ResultKt.throwOnFailure(result);
                        // Passes the input and all four arguments straight through and returns the
                        // finder's result.
                        return NoteAnchorFinder.findAnchor((String) this.input, (List) this.firstArg, (LruBitmapCache) this.secondArg, (String) this.thirdArg, (String) this.fourthArg);
                    }
                case 6:
                    {
                        ResultKt.throwOnFailure(result);
                        TranslationBuilder translationBuilder = TranslationBuilder.INSTANCE;
                        TranslationProvider provider = (TranslationProvider) this.input;
                        TranslationPatchSet translationPatchSet = (TranslationPatchSet) this.firstArg;
                        // The patch set supplies the locale, entries, glossary, options, fallback
                        // and strict flag, and its catalog is loaded afresh on each run. The map,
                        // set and policy come from the other arguments.
                        return translationBuilder.build(provider, translationPatchSet.locale, translationPatchSet.catalog.load(), (Map) this.secondArg, (Set) this.thirdArg, translationPatchSet.entries, translationPatchSet.glossary, translationPatchSet.options, (PatchPolicy) this.fourthArg, translationPatchSet.fallback, translationPatchSet.strict);
                    }
                case 7:
                    {
                        List allTags = (List) this.thirdArg;
                        List tags = (List) this.secondArg;
                        String filterMode = (String) this.firstArg;
                        ResultKt.throwOnFailure(result);
                        TranslationExporter translationExporter = (TranslationExporter) this.input;
                        // With lazy items present, posts a task holding the latch to the executor
                        // and waits up to 10 seconds for the latch to reach zero. The await result
                        // is ignored, so after a timeout the export goes on anyway.
                        if (translationExporter.lazyItems != null) {
                            CountDownLatch latch = new CountDownLatch(1);
                            KeyTypes.executor.execute(new CountDownTask(latch));
                            latch.await(10000, TimeUnit.MILLISECONDS);
                        }
                        BindingAccumulator resultMap = new BindingAccumulator(24);
                        // Each matching entry splits its resolved variants: those whose keys are
                        // not in names go under the first tag, and those in names go under
                        // "system".
                        Iterable matching = translationExporter.collectMatching(filterMode);
                        for (Object element : matching) {
                            StructureEntries entry = (StructureEntries) element;
                            ResolvedTheme resolved = entry.resolve();
                            String systemTag = (String) CollectionJoiner.first(tags);
                            HashSet names = resolved.names;
                            ParseResult userPairs = ThemeCollector.filter(resolved, CollectionFilters.minus(resolved.variants.keySet(), names));
                            ThemeCollector.collect(userPairs, systemTag, allTags, filterMode, resultMap);
                            ParseResult systemPairs = ThemeCollector.filter(resolved, names);
                            ThemeCollector.collect(systemPairs, "system", allTags, filterMode, resultMap);
                        }
                        // Lazy items add pairs only when the prefix is non-empty.
                        KeyTypes keyTypes = translationExporter.lazyItems;
                        if (keyTypes != null) {
                            String prefix = (String) this.fourthArg;
                            if (prefix.length() != 0) {
                                // Appending "system" and removing duplicates gives each tag
                                // exactly one lookup: tags [en, system] yield just en, system.
                                for (String tag : (List<String>) CollectionJoiner.toList(CollectionJoiner.distinct(CollectionJoiner.plus(tags, "system")))) {
                                    ParseResult pairs = keyTypes.lookup(new KeyRequest(prefix, tag, filterMode, false));
                                    // Only non-system tags have unresolved entries removed against
                                    // the full tag list.
                                    if (!tag.equals("system")) {
                                        pairs = TextSegmenter.removeUnresolvedEntries(pairs, allTags);
                                    }
                                    ThemeCollector.collect(pairs, tag, allTags, filterMode, resultMap);
                                }
                            }
                        }
                        // The accumulator's three collections are turned into immutable forms for
                        // the returned Binding.
                        Map immutableMap = MapFactory.toImmutableMap((LinkedHashMap) resultMap.source);
                        Set immutableSet = CollectionJoiner.toSet((HashSet) resultMap.holder);
                        Map immutableMap2 = MapFactory.toImmutableMap((HashMap) resultMap.state);
                        return new Binding(immutableMap, immutableSet, immutableMap2);
                    }
                case 8:
                    ResultKt.throwOnFailure(result);
                    ThemeSession themeSession = (ThemeSession) this.input;
                    // Saves only when there is no session and the entry was modified; a null list
                    // in the box is saved as an empty list under the tag.
                    if (themeSession == null && ((ThemeEntry) this.firstArg).isModified()) {
                        ThemeStore themeStore3 = (ThemeStore) this.secondArg;
                        String tag = (String) this.thirdArg;
                        List entryList = (List) ((MutableStateBox) this.fourthArg).getValue();
                        if (entryList == null) {
                            entryList = EmptyList.INSTANCE;
                        }
                        themeStore3.save(tag, CollectionJoiner.toList(entryList));
                    }
                    return Unit.INSTANCE;
                case 9:
                    {
                        CoroutineScope2 scope = (CoroutineScope2) this.input;
                        ResultKt.throwOnFailure(result);
                        Context context = (Context) this.firstArg;
                        String name = (String) this.secondArg;
                        String ext = (String) this.thirdArg;
                        DrawFunction onWritten = (DrawFunction) this.fourthArg;
                        try {
                            File cacheDir = context.getCacheDir();
                            // The first 8 characters of a random UUID give each export its own
                            // directory under the cache's export folder; the result of mkdirs is
                            // not checked.
                            File dir = new File(new File(cacheDir, "export"), "ThemeExport-" + CharSets.takeFirst(8, UUID.randomUUID().toString()));
                            dir.mkdirs();
                            // Builds the file stem in steps. Forbidden path characters and control
                            // characters become spaces, runs of whitespace collapse to one space,
                            // the result is trimmed, its extension after '.' is stripped and it is
                            // cut to 60 characters. For example, "My:\tTheme" becomes "My  Theme"
                            // and then "My Theme".
                            String stem = CharSets.takeFirst(60, CharSets.stripExtension(CharSets.trimWhitespace(Pattern.compile("\\s+").matcher(Pattern.compile("[\\\\/:*?\"<>|\\x00-\\x1F]").matcher(name).replaceAll(" ")).replaceAll(" ")).toString(), '.'));
                            // An empty stem falls back to "theme".
                            File file = new File(dir, (stem.length() == 0 ? "theme" : stem) + "." + ext);
                            // The file is returned only after the callback has run on it.
                            onWritten.invoke(file);
                            cacheEntry = file;
                        } catch (Throwable th) {
                            cacheEntry = new Failure(th);
                        }
                        return cacheEntry instanceof Failure ? null : cacheEntry;
                    }
                case 10:
                    {
                        CoroutineScope2 scope = (CoroutineScope2) this.input;
                        ResultKt.throwOnFailure(result);
                        ContentResolver resolver = (ContentResolver) this.firstArg;
                        Uri classSrc = (Uri) this.secondArg;
                        String displayName = (String) this.thirdArg;
                        DiagnosticSink logger = (DiagnosticSink) this.fourthArg;
                        try {
                            // Yields the renamed document's Uri; a thrown error is kept as a
                            // Failure so it can be logged below.
                            cacheEntry = DocumentsContract.renameDocument(resolver, classSrc, displayName);
                        } catch (Throwable th2) {
                            cacheEntry = new Failure(th2);
                        }
                        // On failure, one counter is incremented and only the error's class name
                        // is logged, then null is returned.
                        Throwable exception = ResultUtils.exceptionOf(cacheEntry);
                        if (exception != null) {
                            logger.counters.add(1, "bradania.rename.diag.moveFailures");
                            logger.log.invoke("[rename] ! move failed · error=" + exception.getClass().getSimpleName());
                        }
                        return cacheEntry instanceof Failure ? null : cacheEntry;
                    }
                default:
                    {
                        // Every validation failure below throws Failed with this same source.
                        SnapshotErrorSource sourceName = SnapshotErrorSource.EMPTY;
                        File target = (File) this.thirdArg;
                        ResultKt.throwOnFailure(result);
                        File rendered = (File) this.firstArg;
                        SnapshotLimits limits = (SnapshotLimits) this.secondArg;
                        // The rendered file must be a non-empty regular file recognised as PDF,
                        // minSize must be positive, and the file must be at least minSize bytes.
                        // Otherwise Failed is thrown.
                        if (!rendered.isFile() || rendered.length() == 0 || !PdfUtils.isPdfFile(rendered)) {
                            throw new WebSnapshotPdf.Failed(sourceName, null);
                        }
                        // A non-positive minimum counts as invalid too. With minSize 1024, an
                        // 800-byte file is rejected while a 1024-byte file passes.
                        if (limits.minSize <= 0 || rendered.length() < limits.minSize) {
                            throw new WebSnapshotPdf.Failed(sourceName, null);
                        }
                        // A failed repair is caught, so metadata and the move still run.
                        try {
                            cacheEntry = PdfFontRepair.repairXref(rendered);
                        } catch (Throwable th3) {
                            cacheEntry = new Failure(th3);
                        }
                        RepairResult repairedResult = (RepairResult) (cacheEntry instanceof Failure ? null : cacheEntry);
                        String title = (String) this.fourthArg;
                        try {
                            // Metadata is written into the rendered file before it is moved.
                            PdfMetadata.apply(rendered, title);
                        } catch (Throwable t) {
                            // failures here are ignored
                        }
                        // Taking the absolute path first gives a parent even for a bare relative
                        // file name, so the target's directory exists before the move.
                        File parent = target.getAbsoluteFile().getParentFile();
                        if (parent != null) {
                            parent.mkdirs();
                        }
                        // The move replaces an existing target and must be atomic; when the two
                        // paths cannot be moved atomically, Files.move throws instead of copying.
                        // The returned value is the target path.
                        return Files.move(rendered.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                    }
            }
        } catch (Throwable t2) {
            throw rethrowUnchecked(t2);
        }
    }

    /**
     * Throws the given throwable as it is. T is inferred as RuntimeException at the call site, so
     * checked exceptions need no declaration or wrapping. It never returns; its return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
