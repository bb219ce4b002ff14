/*
 * Turns app state into JSON objects for a diagnostics export, each method building its own object
 * with no required call order. exportSettings reads the global AppSettings states, readLogcat
 * captures the device log as text, and the instance methods read files and shared preferences
 * through the stored context, with the session's account label scoping every preference file name.
 * Unreadable or missing files and preferences become -1, 0, false or "not configured" instead of
 * exceptions. runExport hands the library export itself to LibraryExportTask on the IO dispatcher.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Builds the JSON sections of the diagnostics export: app and device info, settings,
// logcat, per-paper sidecar counts and the sync catalog state. Only counts and flags
// are reported, never annotation content or credentials.
public final class DiagnosticsExporter {
    /**
     * context supplies the files, cache and shared-preference locations; session supplies the
     * account label that scopes preference names, the signed-in flag and each synced file's
     * document path.
     */
    public final Context context;
    public final AccountStore session;

    /**
     * Every value of variant stores the same context and session.
     */
    public DiagnosticsExporter(Context context, AccountStore session, int variant) {
        switch (variant) {
            case 1:
                this.context = context;
                this.session = session;
                return;
            default:
                this.context = context;
                this.session = session;
                return;
        }
    }

    /**
     * Reads each AppSettings state at call time; enum settings are written by name() and the boxed
     * Boolean states are unboxed, so a null value in one of those would throw
     * NullPointerException.
     */
    public static JSONObject exportSettings() throws JSONException {
        JSONObject object = new JSONObject();
        // hideScope is a set, written as one comma-separated string with each element mapped by
        // the given lambda; toolbarOrder and toolbarEnabled below are joined the same way.
        JSONObject object1 = object
                .put("appearance", ((ReadingTheme) AppSettings.appearance.getValue()).name())
                .put("readingAppearance", ((ReadingTheme) AppSettings.readingAppearance.getValue()).name())
                .put("darkPdfPages", AppSettings.darkPdfPages())
                .put("scrollMode", AppSettings.scrollMode().name())
                .put("defaultOpenReading", AppSettings.defaultOpenReading())
                .put("defaultDualPane", AppSettings.defaultDualPane())
                .put("leftHanded", ((Boolean) AppSettings.leftHanded.getValue()).booleanValue())
                .put("inkEnabled", ((Boolean) AppSettings.inkEnabled.getValue()).booleanValue())
                .put("inkSyncEnabled", AppSettings.inkSyncEnabled())
                .put("stylusOnlyInk", AppSettings.stylusOnlyInk())
                .put("stylusButtonAction", ((StylusButton) AppSettings.stylusButton.getValue()).name())
                .put(
                        "hideScope",
                        CollectionHelper.joinToString((Iterable) (Set) AppSettings.hideScope.getValue(), ",", null, null,
                                new IndexedLambda(14), 30)
                );
        MutableState2 toolbarState = AppSettings.toolbarConfig;
        // A missing stored layout falls back to the default toolbar layout.
        ToolbarConfig layout = (ToolbarConfig) toolbarState.getValue();
        JSONObject object2 = object1.put(
                "toolbarOrder",
                CollectionHelper.joinToString((layout == null ? AppSettings.toolbarDefaults() : layout).order, ",",
                        null, null, new IndexedLambda(15), 30)
        );
        // The toolbar state is read again here, so the fallback to defaults is decided separately
        // for toolbarEnabled.
        ToolbarConfig layout1 = (ToolbarConfig) toolbarState.getValue();
        // readingTextScale is written as a float, unlike the string and boolean values above.
        return object2
                .put(
                        "toolbarEnabled",
                        CollectionHelper.joinToString(
                                (Iterable) (layout1 == null ? AppSettings.toolbarDefaults() : layout1).enabled,
                                ",", null, null, new IndexedLambda(16), 30)
                )
                .put("readingTextScale", AppSettings.readingTextScale.getFloatValue());
    }

    /**
     * Dumps the current log buffer (-d), limited to the last 2000 lines (-t) in time format, with
     * stderr merged into the same stream so logcat's own error output becomes part of the text.
     * Every Throwable, from starting the process or from reading it, ends up as "logcat
     * unavailable: " plus its message, so the method itself never throws.
     */
    public static String readLogcat() {
        Object result;
        try {
            InputStream inputStream = new ProcessBuilder("logcat", "-d", "-t", "2000", "-v", "time")
                    .redirectErrorStream(true).start().getInputStream();
            Charset charset = CharsetConstants.UTF_8;
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, charset), 8192);
            try {
                result = kotlin.io.TextStreamsKt.readText(reader);
            } catch (Throwable e) {
                // On a read failure the reader is closed with the failure attached and the error
                // is rethrown to the outer catch, which records it as a ResultFailure.
                kotlin.io.CloseableKt.closeFinally(reader, e);
                throw e;
            }
            // Closed here only on success; the failure path closes inside closeFinally.
            reader.close();
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        Throwable error = ResultUtils.exceptionOrNull(result);
        // result is either the full log text or a ResultFailure; only the failure is mapped to the
        // message string.
        return (String) (error != null ? "logcat unavailable: " + error.getMessage() : result);
    }

    /**
     * Writes app and device identity, sign-in state, whether WebDAV is configured and the total
     * sizes of the files and cache directories.
     */
    public JSONObject exportDiagnostics() throws JSONException {
        JSONObject put = new JSONObject().put("exportedAt", InstantClock.currentInstantString())
                .put("app", "com.example.mendeley 3.6.0 (40)")
                .put("debug", false)
                .put("model", Build.MANUFACTURER + " " + Build.MODEL)
                .put("android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        String[] strArr = Build.SUPPORTED_ABIS;
        // All supported ABIs, comma-joined in the order Build.SUPPORTED_ABIS lists them.
        JSONObject put1 = put.put("abi", ArrayHelper.joinToString(strArr, ",", 62));
        AccountStore session = this.session;
        JSONObject put2 = put1.put("signedIn", session.isSignedIn());
        String accountLabel = session.getAccountLabel();
        Context context = this.context;
        // The WebDAV preference file is scoped by account label, so each account has its own url
        // and scheme; mode 0 is MODE_PRIVATE.
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences(PrefsNames.scoped("webdav", accountLabel), 0);
        ServerUrl serverUrl = null;
        String url = prefs.getString("url", null);
        if (url != null) {
            java.util.List entries = java.util.Arrays.asList(WebDavScheme.values());
            // Finds the first WebDavScheme whose id equals the stored "scheme" value. When none
            // match, including when "scheme" is absent, candidate ends as null and WebDAV counts
            // as not configured.
            EntryIterator iterator = new EntryIterator(0, entries);
            Object candidate;
            do {
                if (!iterator.hasNext()) {
                    candidate = null;
                    break;
                }
                candidate = iterator.next();
            } while (!((WebDavScheme) candidate).id.equals(prefs.getString("scheme", null)));
            WebDavScheme scheme = (WebDavScheme) candidate;
            if (scheme != null) {
                UrlParseResult result = UrlParser.parse(scheme, url);
                ValidUrl parsed;
                // Any parse result other than ValidUrl also counts as not configured.
                if (result instanceof ValidUrl) {
                    parsed = (ValidUrl) result;
                } else {
                    parsed = null;
                }
                if (parsed != null) {
                    serverUrl = parsed.server;
                }
            }
        }
        // Only the parsed server's type id goes into the export, as "configured (<id>)"; the URL
        // itself is never written.
        JSONObject put3 = put2.put("webdav",
                serverUrl != null ? Outlines.format("configured (", serverUrl.type.id, ")") : "not configured");
        File filesDir = context.getFilesDir();
        WalkDirection direction;
        // Sums the lengths of the entries the top-down walk yields that pass the filter; the total
        // is a long, so trees over 2 GB do not overflow.
        FileWalk filesWalk = new FileWalk(filesDir, direction = WalkDirection.TOP_DOWN);
        IndexedLambda filesFilter = new IndexedLambda(12);
        FilteredSequence filesSequence = new FilteredSequence(filesWalk, true, filesFilter);
        FilteredIterator filesIterator = new FilteredIterator(filesSequence);
        long cacheBytes = 0L;
        long filesBytes = 0L;
        while (filesIterator.hasNext()) {
            filesBytes += ((File) filesIterator.next()).length();
        }
        JSONObject put4 = put3.put("filesDirBytes", filesBytes);
        File cacheDir = context.getCacheDir();
        // The cache walk reuses the same top-down direction and the same summing.
        FileWalk cacheWalk = new FileWalk(cacheDir, direction);
        IndexedLambda cacheFilter = new IndexedLambda(13);
        FilteredSequence cacheSequence = new FilteredSequence(cacheWalk, true, cacheFilter);
        FilteredIterator cacheIterator = new FilteredIterator(cacheSequence);
        while (cacheIterator.hasNext()) {
            cacheBytes += ((File) cacheIterator.next()).length();
        }
        return put4.put("cacheDirBytes", cacheBytes);
    }

    /**
     * Does the work in LibraryExportTask on Dispatchers.IO and returns whatever withContext
     * returns for this continuation.
     */
    public Object runExport(ExportContent request, LibraryExportScope writer, LinkedHashMap sections,
            LibraryActionHandler progress, kotlin.coroutines.Continuation continuation) {
        // LibraryExportTask is given progress before sections, which differs from this method's
        // parameter order.
        return CoroutineBuilders.withContext(kotlinx.coroutines.Dispatchers.getIO(),
                new LibraryExportTask(this, request, writer, progress, sections, null), continuation);
    }

    // Per synced PDF the sidecar state as counts (annotations, pending pushes, change-log
    // length, ink pages/tombstones, device-file health).
    public JSONObject exportPapers() throws JSONException {
        // The capacity hint is the record count when wrappedValues is a collection, otherwise 10.
        Iterable wrappedValues = PaperStore.list(context, this.session);
        int capacity = CollectionUtils.collectionSizeOrDefault(wrappedValues, 10);
        ArrayList arrayList = new ArrayList<>(capacity);

        for (PaperRecord paperInkDef : (Iterable<PaperRecord>) wrappedValues) {
            Object sidecarResult;
            try {
                String text = FileIo.readText(paperInkDef.sidecar, CharsetConstants.UTF_8);
                sidecarResult = new JSONObject(text);
            } catch (Throwable cause) {
                sidecarResult = new ResultFailure(cause);
            }
            InkDeviceDoc deviceDoc = null;
            if (sidecarResult instanceof ResultFailure) {
                sidecarResult = null;
            }
            // Any failure reading or parsing the sidecar makes json null. annotations and
            // pendingPushes then report -1, which sets an unreadable sidecar apart from an empty
            // one, while changeLog reports 0.
            JSONObject json = (JSONObject) sidecarResult;
            File pdf = paperInkDef.pdf;
            File parentFile = pdf.getParentFile();
            String name = pdf.getName();
            // Ink files sit next to the PDF: "a.pdf" gives "a.bradania-ink.json" here and
            // "a.bradania-ink-device.json" below.
            String inkName = StringOps.removeSuffix(name, ".pdf").concat(".bradania-ink.json");
            // A missing or unparsable ink file makes json3 null, giving inkPages 0 and
            // inkTombstones 0.
            File file = new File(parentFile, inkName);
            Object inkResult;
            try {
                String text = FileIo.readText(file, CharsetConstants.UTF_8);
                inkResult = new JSONObject(text);
            } catch (Throwable cause) {
                inkResult = new ResultFailure(cause);
            }
            if (inkResult instanceof ResultFailure) {
                inkResult = null;
            }
            JSONObject json3 = (JSONObject) inkResult;

            File parentFile3 = pdf.getParentFile();
            String name2 = pdf.getName();
            String deviceName = StringOps.removeSuffix(name2, ".pdf").concat(".bradania-ink-device.json");
            File inkDeviceFile = new File(parentFile3, deviceName);
            // isFile is false for a missing path and for a directory; then the summary is zero
            // counts with both flags false and nothing is read.
            boolean deviceFileExists = inkDeviceFile.isFile();
            int tombstones = 0;
            InkDeviceSummary paperInkDeviceDecoded;

            if (!deviceFileExists) {
                paperInkDeviceDecoded = new InkDeviceSummary(0, 0, false, false);
            } else {
                Object bytesResult;
                try {
                    bytesResult = FileIo.readBytes(inkDeviceFile);
                } catch (Throwable cause) {
                    bytesResult = new ResultFailure(cause);
                }
                if (bytesResult instanceof ResultFailure) {
                    bytesResult = null;
                }
                byte[] bArr = (byte[]) bytesResult;
                // Decoding runs only when the bytes were read; readable is true only when decode
                // returns a document.
                if (bArr != null) {
                    deviceDoc = InkDeviceCodec.decode(bArr);
                }
                boolean readable = deviceDoc != null;

                // Only keys that parse as numbers are counted.
                int size;
                if (deviceDoc != null) {
                    Iterable keys = (Iterable) deviceDoc.section("bases").keySet();
                    // The set collects parsed ids, so keys that parse to the same number are
                    // counted once.
                    LinkedHashSet set = new LinkedHashSet<>();
                    for (String key : (Iterable<String>) keys) {
                        Long id = IntParser.toLongOrNull(10, key);
                        if (id != null) {
                            set.add(id);
                        }
                    }
                    size = set.size();
                } else {
                    size = 0;
                }

                int size2;
                if (deviceDoc != null) {
                    // cards are counted the same way as bases: distinct parsed numeric keys.
                    Iterable keys = (Iterable) deviceDoc.section("cards").keySet();
                    LinkedHashSet set = new LinkedHashSet<>();
                    for (String key : (Iterable<String>) keys) {
                        Long id = IntParser.toLongOrNull(10, key);
                        if (id != null) {
                            set.add(id);
                        }
                    }
                    size2 = set.size();
                } else {
                    size2 = 0;
                }

                inkDeviceFile.length();
                // Argument order is bases, cards, file present, readable, matching the fields read
                // when the paper's JSON is built below.
                paperInkDeviceDecoded = new InkDeviceSummary(size, size2, true, readable);
            }

            // putOpt leaves documentId out when it is null; pdfPresent checks the PDF path itself.
            JSONObject putOpt = new JSONObject().put("fileId", paperInkDef.fileId)
                    .putOpt("documentId", paperInkDef.documentId)
                    .put("pdfPresent", pdf.exists());
            int pendingPushes = -1;
            JSONObject put2 = putOpt.put(
                    "annotations",
                    json != null ? AnnotationSidecar.countAnnotations(json) : -1
            );
            if (json != null) {
                pendingPushes = AnnotationSidecar.countPendingPushes(json);
            }
            JSONObject put3 = put2.put("pendingPushes", pendingPushes);
            JSONArray changeLog;
            int changeLogLength;
            // A missing changeLog key, or one that is not an array, counts as length 0.
            if (json != null && (changeLog = json.optJSONArray("changeLog")) != null) {
                changeLogLength = changeLog.length();
            } else {
                changeLogLength = 0;
            }
            JSONObject put4 = put3.put("changeLog", changeLogLength);
            JSONArray inkPages;
            int inkPagesLength;
            // inkPages is the length of the ink file's "pdf" array; tombstones below is the key
            // count of its "tombstones" object.
            if (json3 != null && (inkPages = json3.optJSONArray("pdf")) != null) {
                inkPagesLength = inkPages.length();
            } else {
                inkPagesLength = 0;
            }
            JSONObject put5 = put4.put("inkPages", inkPagesLength);
            if (json3 != null) {
                JSONObject tombstoneObject = json3.optJSONObject("tombstones");
                if (tombstoneObject != null) {
                    tombstones = tombstoneObject.length();
                }
            }
            // sidecarBytes comes from File.length, which is 0 when the sidecar does not exist.
            arrayList.add(put5.put("inkTombstones", tombstones)
                    .put("inkDeviceFile", paperInkDeviceDecoded.deviceFile)
                    .put("inkDeviceReadable", paperInkDeviceDecoded.readable)
                    .put("inkDeviceBases", paperInkDeviceDecoded.bases)
                    .put("inkDeviceCards", paperInkDeviceDecoded.cards)
                    .put("sidecarBytes", paperInkDef.sidecar.length()));
        }

        // Papers appear in the order PaperStore.list returned them.
        JSONObject put7 = new JSONObject().put("papers", new JSONArray(arrayList));
        return put7;
    }

    // The sync catalog's ink-compare state plus whether each synced file is cached.
    public JSONObject exportSyncCatalog() throws JSONException {
        Context context;
        InkSyncStateStore store = new InkSyncStateStore(context = this.context);
        // The catalog preference file is scoped by the same account label as the WebDAV settings.
        String prefsName = PrefsNames.scoped("sync_catalog", this.session.getAccountLabel());
        int i = 0;
        Map<String, ?> all = context.getSharedPreferences(prefsName, 0).getAll();
        ArrayList arrayList = new ArrayList<>();

        // Only string values are decoded; non-string values and entries that decode returns null
        // for are dropped, so the output can hold fewer entries than the preference file.
        for (Map.Entry entry : all.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            CatalogEntry obj = null;
            String wrappedValue;

            if (value instanceof String) {
                wrappedValue = (String) value;
            } else {
                wrappedValue = null;
            }

            if (wrappedValue != null) {
                obj = CatalogStore.decode(key, wrappedValue);
            }

            if (obj != null) {
                arrayList.add(obj);
            }
        }

        ArrayList arrayList2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(arrayList, 10));
        int size = arrayList.size();

        // Each entry's ink state is loaded by documentKey, while "cached" checks the session's
        // document file for the entry id.
        while (i < size) {
            Object o = arrayList.get(i);
            i++;
            CatalogEntry entry = (CatalogEntry) o;
            String documentId = entry.documentKey;
            String key2 = entry.id;
            InkSyncState a = store.load(documentId);

            // putOpt leaves inkLastPushedVersion out when it is null.
            arrayList2.add(
                    new JSONObject()
                            .put("fileId", key2)
                            .put("documentId", entry.documentKey)
                            .put("cached", this.session.getDocumentFile(key2).exists())
                            .put("inkReadOnly", a.readOnly)
                            .put("inkRemoteDeleted", a.remoteDeleted)
                            .putOpt("inkLastPushedVersion", a.lastPushedVersion)
            );
        }

        // Entries keep the order in which getAll's map was iterated.
        JSONObject put = new JSONObject().put("entries", new JSONArray(arrayList2));
        return put;
    }
}
