/*
 * Runs many small coroutine blocks for a document library: counting and importing annotated PDFs,
 * saving sync state, writing annotation and ink sidecars, streaming JSON, extracting import
 * archives, generating text, trimming page borders, checking cached keys, building mark-synced
 * requests, merging layouts and indexing selection anchors. A caller builds an instance with a
 * label and up to three captured values. create copies them into a fresh instance bound to the new
 * continuation, and for many labels it also stores the incoming scope or value in first. invoke
 * adapts the scope, then calls create and invokeSuspend, which switches on label. Many blocks
 * catch failures and fall back to zero, false, null or an empty list.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import com.bradania.mendeley.MainActivity;
import com.bradania.mendeley.ai.TextGenerationException;
import com.bradania.mendeley.companion.PasswordRequiredException;
import com.bradania.mendeley.export.ExportLookup;
import com.bradania.mendeley.translation.LlamaTranslator;
import com.bradania.mendeley.websnapshot.WebSnapshotPdf;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

// One class for many suspend blocks; label selects the block and the meaning of the three captured values.
public final class LibraryWorkTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set at construction and never changed. Both create and invokeSuspend switch on it, and any
     * value outside 0 to 28 falls to their default branch, which create rebuilds as label 29. A
     * label must give first, second and third the same roles in both switches, or the casts there
     * fail.
     */
    public final int label;
    /**
     * The only mutable field. For labels 0, 2, 3, 5, 9, 10, 14, 15, 17, 18 and 20, create assigns
     * the incoming scope or value to it on the fresh task. For the other labels it holds a
     * captured object, such as the view model for label 11 and the system prompt for label 13.
     */
    public Object first;
    /**
     * Meaning depends on label: for example the prompt for label 13, the search query for label 11
     * and the document id for label 26. create passes it unchanged to the fresh task.
     */
    public final Object third;
    /**
     * Meaning depends on label: for example the Context for labels 0, 9 and 13, the bitmap for
     * label 25 and the list of outgoing payloads for label 27.
     */
    public final Object second;

    /**
     * Takes its values in the order first, third, second, unlike the field order, and ignores the
     * boolean. Labels 8, 19 and 26 use it, so for label 26 the key store goes to first, the
     * document id to third and the variant to second.
     */
    public LibraryWorkTask(int label, Continuation continuation, Object first, Object third, Object second, boolean marker) {
        super(2, continuation);
        this.label = label;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * Leaves first null. Each label built with it has first filled by create, which stores the
     * incoming value there right after construction.
     */
    public LibraryWorkTask(Object second, Object third, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.second = second;
        this.third = third;
    }

    /**
     * Fills all three fields in their named order. Labels built with it, such as 1, 4, 6, 7, 12
     * and 21 to 25, read all three and never receive the scope.
     */
    public LibraryWorkTask(Object first, Object second, Object third, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes label 11. It stores the query in third, the view model in first and the callback in
     * second, the same roles that the label 11 block reads back.
     */
    public LibraryWorkTask(String query, LibraryViewModel library, Function0 onApplied, Continuation continuation) {
        super(2, continuation);
        this.label = 11;
        this.third = query;
        this.first = library;
        this.second = onApplied;
    }

    /**
     * Used by labels 5 and 18, where a String is the third value. first stays null until create
     * stores the incoming value there.
     */
    public LibraryWorkTask(String third, Object second, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.third = third;
        this.second = second;
    }

    /**
     * Fixes label 13: the Context goes to second, the prompt to third and the system prompt to
     * first. create reads them back in the same roles when it builds the fresh task.
     */
    public LibraryWorkTask(Context context, String prompt, String systemPrompt, Continuation continuation) {
        super(2, continuation);
        this.label = 13;
        this.second = context;
        this.third = prompt;
        this.first = systemPrompt;
    }

    /**
     * Label 22: saves the snapshot source file as HTML into a "files" folder under the directory
     * in third, named from the attachment's file name, and returns what saveSnapshotHtml returns.
     * A WebSnapshotPdf.Failed is logged and counted with its reason code, then rethrown so the
     * caller still sees the failure.
     */
    private final Object unpackSnapshot(Object result) throws IOException, WebSnapshotPdf.Failed {
        RemoteAttachment key = (RemoteAttachment) this.second;
        // Runs before the try, so a failed resume result is thrown without being logged or counted
        // as a snapshot failure.
        ResultKt.throwOnFailure(result);
        try {
            List formats = HtmlSnapshots.RAW_TEXT_ELEMENTS;
            File source = (File) this.first;
            String baseName = key.fileName;
            return HtmlSnapshots.saveSnapshotHtml(source, new File((File) third, "files"), baseName);
        } catch (WebSnapshotPdf.Failed failed) {
            String id = key.id;
            String reason = failed.reason.code;
            // The log line carries the attachment id and the reason code and marks the unpack
            // step. The analytics call receives the same reason code.
            AppLog.log("web-snapshot", "not made key=" + id + " reason=" + reason + " (unpack)", "");
            Analytics.INSTANCE.trackWebSnapshotFailed(reason);
            throw failed;
        }
    }

    /**
     * Label 23: tries to anchor each draft annotation in the source text. Drafts whose match is
     * already confirmed are skipped. Each of the others gets a fresh AnchorMatcher.match, and each
     * hit becomes a pair of draft id and match, in draft order. Example: three drafts, one
     * confirmed, one unconfirmed with no hit and one unconfirmed with a hit, give a list of one
     * pair.
     */
    private final Object collectMatches(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList drafts = (ArrayList) this.first;
        AnnotationSource source = (AnnotationSource) this.second;
        String text = (String) this.third;
        // One view of the source serves every draft in the loop.
        SourceView view = new SourceView(source);
        ArrayList list = new ArrayList<>();
        int size = drafts.size();
        int index = 0;
        while (index < size) {
            Object element = drafts.get(index);
            index++;
            AnnotationDraft draft = (AnnotationDraft) element;
            AnchorMatch match = draft.match;
            CacheEntry pair = null;
            // A null match and an unconfirmed match are treated alike, so both are matched again.
            if (match == null || !match.confirmed) {
                TextPattern pattern = AnchorMatcher.PATTERN;
                AnchorMatch found = AnchorMatcher.match(draft.quote, draft.prefix, view, text, draft.suffix);
                if (found != null) {
                    String id = draft.id;
                    pair = new CacheEntry(id, found);
                }
            }
            if (pair != null) {
                list.add(pair);
            }
        }
        return list;
    }

    /**
     * Label 25: finds the box around dark pixels inside bounds, sampling every second row and
     * every second column. It returns that box padded by 6 pixels and clamped to bounds. When no
     * usable box is found it returns the bounds Rect object itself.
     */
    private final Object trimBorders(Object result) {
        ResultKt.throwOnFailure(result);
        Bitmap bitmap = (Bitmap) this.second;
        Rect bounds = (Rect) this.third;
        // The minimum trackers start at the far edge and the maximum trackers at the near edge, so
        // the first dark pixel sets all four. With no dark pixel at all, the test below fails.
        int minX = bounds.right;
        int maxX = bounds.left;
        int minY = bounds.bottom;
        int maxY = bounds.top;
        int width = bounds.width();
        // Holds one row of the bounded area. getPixels fills it from index 0 with a stride equal
        // to the width, so x counts from the left edge of bounds.
        int[] row = new int[width];
        // Samples every second row and column
        for (int y = bounds.top; y < bounds.bottom; y += 2) {
            int stride = bounds.width();
            int left = bounds.left;
            int rowWidth = bounds.width();
            int x = 0;
            bitmap.getPixels(row, 0, stride, left, y, rowWidth, 1);
            for (; x < width; x += 2) {
                int pixel = row[x];
                // A pixel darker than near-white counts as content
                if ((pixel >> 16 & 0xff) + (pixel >> 8 & 0xff) + (pixel & 0xff) < 690) {
                    int px = bounds.left + x;
                    if (px < minX) {
                        minX = px;
                    }
                    if (px > maxX) {
                        maxX = px;
                    }
                    if (y < minY) {
                        minY = y;
                    }
                    if (y > maxY) {
                        maxY = y;
                    }
                }
            }
        }
        // Both spans must be strictly positive. If dark samples lie in only one sampled column,
        // minX equals maxX, and bounds come back unchanged; the same holds for a single sampled
        // row.
        if (minX < maxX && minY < maxY) {
            int boundLeft;
            int boundTop;
            int boundRight;
            int boundBottom;
            // Example: bounds (0, 0, 100, 200) with dark samples from x 10 to 50 and y 20 to 80
            // give (4, 14, 56, 86). A sample at x 2 would give 2 minus 6 on the left, which is
            // clamped to 0.
            return new Rect(minX = (minX -= 6) < (boundLeft = bounds.left) ? boundLeft : minX,
                    minY = (minY -= 6) < (boundTop = bounds.top) ? boundTop : minY,
                    maxX = (maxX += 6) > (boundRight = bounds.right) ? boundRight : maxX,
                    (maxY += 6) > (boundBottom = bounds.bottom) ? boundBottom : maxY);
        }
        return bounds;
    }

    /**
     * Label 26: tells whether any cached key file for the document holds entries. It tries each
     * structure name in turn (the default name from ModelFiles, the two tag sources and "system",
     * with duplicates removed) and returns true at the first file that has entries. An empty
     * document id returns false without touching any file.
     */
    private final Object hasCachedAnnotations(Object result) {
        ResultKt.throwOnFailure(result);
        KeyTypes keyTypes = (KeyTypes) this.first;
        String documentId = (String) this.third;
        String variant = (String) this.second;
        ModelFiles models = ModelFiles.INSTANCE;
        List defaults = CollectionUtils.listOfSingle(ModelFiles.defaults().name);
        Iterable sources = CollectionUtils.listOfAll(new TagSource[]{TagSources.PRIMARY, TagSources.SECONDARY});
        ArrayList sourceNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sources, 10));
        for (TagSource source : (Iterable<TagSource>) sources) {
            sourceNames.add(source.name);
        }
        List structures = CollectionHelper.toList(CollectionHelper.toMutableSet(CollectionHelper.plus(defaults, sourceNames)));
        int length = documentId.length();
        boolean found = false;
        if (length > 0) {
            // "system" is added before the second dedup, so it is tried only once even if a source
            // already has that name.
            List candidates = CollectionHelper.toList(CollectionHelper.toMutableSet(CollectionHelper.plusElement(structures, "system")));
            if (!candidates.isEmpty()) {
                Iterator iterator = candidates.iterator();
                boolean hasEntries;
                do {
                    if (!iterator.hasNext()) {
                        return found;
                    }
                    String structure = (String) iterator.next();
                    KeyRequest request = new KeyRequest(documentId, structure, variant, false);
                    File file = keyTypes.fileFor(request);
                    HashMap cache = KeyTypes.cache;
                    ParseResult cached;
                    // The parse cache is a static map shared with other callers, so it is read
                    // under its own monitor.
                    synchronized (cache) {
                        cached = (ParseResult) cache.get(file);
                    }
                    // A parsed entry already held in memory wins over any file check, even if the
                    // file has since changed or gone.
                    if (cached != null) {
                        hasEntries = !cached.entries.isEmpty();
                    } else if (!file.isFile()) {
                        hasEntries = false;
                    } else {
                        // Size and modification time together stamp the file. A stored answer is
                        // reused only while both still match.
                        Long size = file.length();
                        Long modified = file.lastModified();
                        CacheEntry stamp = new CacheEntry(size, modified);
                        HashMap stamps = KeyTypes.stamps;
                        CacheEntry previous;
                        synchronized (stamps) {
                            previous = (CacheEntry) stamps.get(file.getPath());
                        }
                        if (previous != null) {
                            CacheEntry previousStamp = (CacheEntry) previous.first;
                            hasEntries = (Boolean) previous.second;
                            // File unchanged since the last check: reuse the stored answer
                            if (EqualityUtils.areEqual(previousStamp, stamp)) {
                                // continue jumps to the loop test with hasEntries taken from the
                                // stored answer. A stored true ends the loop and returns true. A
                                // stored false moves on to the next name without reading the file.
                                continue;
                            }
                        }
                        Object parsed;
                        try {
                            KeyParser parser = KeyTypes.parser;
                            // Any failure to read or parse the file, including bad JSON, is kept
                            // as a failure and then treated as no entries.
                            parsed = KeyParser.parse(new JSONObject(FileIo.readText(file, CharsetConstants.UTF_8)), request);
                        } catch (Throwable e) {
                            parsed = new ResultFailure(e);
                        }
                        if (parsed instanceof ResultFailure) {
                            parsed = null;
                        }
                        ParseResult parseResult = (ParseResult) parsed;
                        Map entries;
                        if (parseResult != null && (entries = parseResult.entries) != null && !entries.isEmpty()) {
                            hasEntries = true;
                        } else {
                            hasEntries = false;
                        }
                        HashMap stampCache = KeyTypes.stamps;
                        synchronized (stampCache) {
                            // Once more than 256 paths are stored, the whole map is emptied before
                            // this insert. The map therefore never holds more than 257 entries,
                            // and cleared answers are computed again on their next check.
                            if (stampCache.size() > 256) {
                                stampCache.clear();
                            }
                            String path = file.getPath();
                            Boolean answer = hasEntries;
                            stampCache.put(path, new CacheEntry(stamp, answer));
                        }
                    }
                } while (!hasEntries);
                // Reached only when some name yielded entries. An exhausted iterator returns false
                // from inside the loop.
                found = true;
            }
        }
        return found;
    }

    /**
     * Label 27: builds markSynced operations from a sync result and applies them to each outgoing
     * payload. It first maps each local annotation id in the result payload to its remote id and
     * modification time. It then patches each outgoing payload through the signer. It returns a
     * map from each original payload array to its patched array, and leaves unchanged payloads
     * out.
     */
    private final Object buildMarkSyncedRequests(Object result) throws JSONException {
        ResultKt.throwOnFailure(result);
        byte[] payload = ((SyncOutcome2) first).payload;
        Object emptyMap = EmptyMaps.INSTANCE;
        Object parsed;
        try {
            // A failure anywhere in this parse, including a non-object array element, leaves the
            // id map empty, so no payload is patched.
            JSONArray array = new JSONObject(new String(payload, CharsetConstants.UTF_8)).optJSONArray("annotations");
            if (array == null) {
                parsed = emptyMap;
            } else {
                IntRangeValue range = Ranges.until(0, array.length());
                ArrayList list = new ArrayList<>();
                Iterator iterator = range.iterator();
                while (((IntRangeIterator) iterator).hasMore) {
                    JSONObject annotation = array.getJSONObject(((IntRangeIterator) iterator).nextInt());
                    String mendeleyId = annotation.optString("mendeleyId");
                    // An empty remote id counts as missing. Such annotations, like those pending
                    // deletion, get no entry.
                    if (mendeleyId.length() == 0) {
                        mendeleyId = null;
                    }
                    CacheEntry pair;
                    if (mendeleyId == null || AnnotationJson.INSTANCE.isPendingDelete(annotation)) {
                        pair = null;
                    } else {
                        String localId = annotation.optString("id");
                        // The time prefers the acknowledged remote modification, then
                        // lastModified. When both are empty it stays null, and putOpt below then
                        // leaves the field out.
                        String modified = annotation.optString("ackedRemoteModified");
                        if (modified.length() == 0) {
                            modified = null;
                        }
                        if (modified == null) {
                            modified = annotation.optString("lastModified");
                            if (modified.length() == 0) {
                                modified = null;
                            }
                        }
                        CacheEntry remote = new CacheEntry(mendeleyId, modified);
                        pair = new CacheEntry(localId, remote);
                    }
                    if (pair != null) {
                        list.add(pair);
                    }
                }
                parsed = MapFactory.toMap(list);
            }
        } catch (Throwable e) {
            parsed = new ResultFailure(e);
        }
        Map remoteIds = (Map) (!(parsed instanceof ResultFailure) ? parsed : emptyMap);
        // Keys are compared by reference, so two payload arrays with equal bytes still map
        // separately. Callers must look up with the same array instance they passed in.
        IdentityHashMap updated = new IdentityHashMap<>();
        ArrayList payloads = (ArrayList) this.second;
        SyncInputs inputs = (SyncInputs) this.third;
        int size = payloads.size();
        int index = 0;
        while (index < size) {
            Object element = payloads.get(index);
            index++;
            byte[] original = (byte[]) element;
            Function2 signer = inputs.signer;
            byte[] patched;
            // With an empty id map, no payload is parsed and each stays as given.
            if (!remoteIds.isEmpty()) {
                Object annotations;
                try {
                    annotations = new JSONObject(new String(original, CharsetConstants.UTF_8)).optJSONArray("annotations");
                } catch (Throwable e) {
                    annotations = new ResultFailure(e);
                }
                if (annotations instanceof ResultFailure) {
                    annotations = null;
                }
                JSONArray array = (JSONArray) annotations;
                if (array != null) {
                    int length = array.length();
                    // Operations chain: each signer call receives the output of the previous one.
                    // A payload with two matching annotations is therefore patched twice, in array
                    // order.
                    Object current = original;
                    for (int i = 0; i < length; i++) {
                        JSONObject annotation = array.getJSONObject(i);
                        String localId = annotation.optString("id");
                        CacheEntry remote = (CacheEntry) remoteIds.get(localId);
                        if (remote != null) {
                            String remoteId = (String) remote.first;
                            String lastModified = (String) remote.second;
                            // An annotation is marked when it is pending deletion locally, or when
                            // its stored remote id differs from the one in the result. An
                            // annotation that already carries the same remote id is skipped.
                            if (AnnotationJson.INSTANCE.isPendingDelete(annotation) || !EqualityUtils.areEqual(annotation.optString("mendeleyId"), remoteId)) {
                                JSONObject operation = new JSONObject().put("op", "markSynced").put("localId", localId)
                                        .put("remoteId", remoteId).putOpt("lastModified", lastModified);
                                Object applied;
                                try {
                                    String text = operation.toString();
                                    byte[] bytes = text.getBytes(CharsetConstants.UTF_8);
                                    applied = (byte[]) signer.invoke(current, bytes);
                                } catch (Throwable e) {
                                    applied = new ResultFailure(e);
                                }
                                // A failing signer call is dropped and the payload keeps its
                                // previous bytes, so later operations still apply to it.
                                if (!(applied instanceof ResultFailure)) {
                                    current = applied;
                                }
                            }
                        }
                    }
                    patched = (byte[]) current;
                } else {
                    patched = original;
                }
            } else {
                patched = original;
            }
            // This is a reference check. If nothing matched, or the signer returned the same array
            // it was given, the payload gets no entry. Example: of three payloads, only the second
            // gains an operation, so the map has one entry.
            if (patched != original) {
                updated.put(original, patched);
            }
        }
        return updated;
    }

    /**
     * Merges a newly parsed annotation payload into the library layout. It returns
     * LayoutMerge(library, true) when no shared id changed value. It returns LayoutMerge(rebuilt,
     * false) after an incremental rebuild. It returns null when the payload parses to null or a
     * changed id cannot be merged this way.
     */
    private final Object mergeAnnotationChanges(Object result) {
        // The inputs carry the old layout. primary holds the snapshot whose link index maps ids to
        // page spots. secondary is the previous id-to-value map, tertiary the current library
        // layout, and quaternary the set of pending ids.
        LayoutInputs state = (LayoutInputs) this.third;
        ResultKt.throwOnFailure(result);
        AnnotationParser parser = (AnnotationParser) this.first;
        AnnotationPayload payload = (AnnotationPayload) this.second;
        byte[] bytes = payload.bytes;
        // A null parse skips all work, and the method returns null.
        Map parsed = AnnotationParser.parse(bytes);
        if (parsed != null) {
            Set parsedKeys = parsed.keySet();
            Map previous = (Map) state.secondary;
            LayoutState library = (LayoutState) state.tertiary;
            Map previousValues = (Map) state.secondary;
            // Only ids found in both the old and the new map are compared. Ids that were added or
            // removed never count as changed here.
            Iterable shared = CollectionFilters.intersect(parsedKeys, (Iterable) previous.keySet());
            HashSet changed = new HashSet<>();
            for (Object element : shared) {
                long id = ((Number) element).longValue();
                if (!EqualityUtils.areEqual(parsed.get(Long.valueOf(id)), previousValues.get(Long.valueOf(id)))) {
                    changed.add(element);
                }
            }
            // No value changed, so the library is returned as is with the flag true.
            if (changed.isEmpty()) {
                return new LayoutMerge(library, true);
            }
            Map sources = library.sources;
            Set pending = (Set) state.quaternary;
            Set knownIds = previousValues.keySet();
            LinkIndex index = (LinkIndex) ((LayoutSnapshot) state.primary).index;
            Map byPage = index.byPage;
            Map groups = payload.groups;
            merge: {
                if (!changed.isEmpty()) {
                    // Each changed id is checked before any rebuild. It passes if it is pending,
                    // or if it is unknown but present in the incoming groups with a page spot, or
                    // if it is absent from the incoming groups. The first id that passes none of
                    // these ends the loop, and the method returns null. When every id passes, the
                    // rebuild runs.
                    Iterator iterator = changed.iterator();
                    long id;
                    do {
                        if (!iterator.hasNext()) {
                            // The rebuild works on a copy of the current groups keyed by page id,
                            // so the old layout object is not modified.
                            LinkedHashMap rebuilt = new LinkedHashMap<>(library.groups);
                            for (Number number : (HashSet<Number>) changed) {
                                long changedId = number.longValue();
                                // A changed id with no page spot in the index is skipped, and its
                                // page stays as it was.
                                PageSpot block = (PageSpot) byPage.get(changedId);
                                if (block != null) {
                                    long pageId = block.pageId;
                                    LayoutGroup group = (LayoutGroup) rebuilt.get(pageId);
                                    Iterable items;
                                    if (group != null) {
                                        items = group.items;
                                    } else {
                                        items = null;
                                    }
                                    EmptyLists emptyList = EmptyLists.INSTANCE;
                                    if (items == null) {
                                        items = emptyList;
                                    }
                                    // Items of the page that do not belong to the changed entry
                                    ArrayList kept = new ArrayList<>();
                                    for (Object element : items) {
                                        GroupItem holder = (GroupItem) element;
                                        Reference reference = (Reference) group.references.get(holder.key);
                                        // An item without a reference belongs to the page itself.
                                        // Items owned by the changed id are dropped here and
                                        // replaced by its incoming items below.
                                        if ((reference != null ? reference.id : pageId) != changedId) {
                                            kept.add(element);
                                        }
                                    }
                                    LayoutGroup incoming = (LayoutGroup) groups.get(changedId);
                                    List incomingItems;
                                    if (incoming != null) {
                                        incomingItems = incoming.items;
                                    } else {
                                        incomingItems = null;
                                    }
                                    if (incomingItems == null) {
                                        incomingItems = emptyList;
                                    }
                                    // Kept items are recorded first and incoming items second, so
                                    // for a key present in both, the changed id becomes the owner.
                                    HashMap owners = new HashMap<>();
                                    int size = kept.size();
                                    int position = 0;
                                    while (position < size) {
                                        Object element = kept.get(position);
                                        position++;
                                        GroupItem holder = (GroupItem) element;
                                        String key = holder.key;
                                        Reference reference = (Reference) group.references.get(holder.key);
                                        owners.put(key, reference != null ? reference.id : pageId);
                                    }
                                    for (GroupItem holder : (List<GroupItem>) incomingItems) {
                                        owners.put(holder.key, changedId);
                                    }
                                    HashMap positions = new HashMap<>();
                                    Collection ownerIds = owners.values();
                                    // Positions come from each owner's incoming group, giving
                                    // every key its index there. If a key repeats across owners,
                                    // the owner visited last decides its position.
                                    for (Object owner : CollectionHelper.toSet((Iterable) ownerIds)) {
                                        LayoutGroup ownerGroup = (LayoutGroup) groups.get(((Number) owner).longValue());
                                        if (ownerGroup != null) {
                                            Iterable ownerItems = ownerGroup.items;
                                            if (ownerItems != null) {
                                                int itemIndex = 0;
                                                for (Object item : ownerItems) {
                                                    int nextIndex = itemIndex + 1;
                                                    // A negative index means the count ran past the int
                                                    // range, and throwIndexOverflow raises an error
                                                    // instead.
                                                    if (itemIndex < 0) {
                                                        CollectionUtils.throwIndexOverflow();
                                                        throw null;
                                                    }
                                                    positions.put(((GroupItem) item).key, itemIndex);
                                                    itemIndex = nextIndex;
                                                }
                                            }
                                        }
                                    }
                                    // compareBy uses the next selector only on ties. The selector
                                    // built on the link index and the owner map decides first,
                                    // then the one on the owner map, then the one on positions.
                                    List merged = CollectionHelper.sortedWith(CollectionHelper.plus(kept, incomingItems),
                                            ComparisonsKt.compareBy(new PositionSelector(index, owners, 24), new MapSelector(owners, 1), new MapSelector(positions, 2)));
                                    // When nothing remains for the page, its group is removed
                                    // rather than kept empty.
                                    if (merged.isEmpty()) {
                                        rebuilt.remove(Long.valueOf(pageId));
                                    } else {
                                        LayoutGroup target = (LayoutGroup) groups.get(pageId);
                                        if (target != null) {
                                            // The page's own incoming group becomes the target
                                            // only if some merged item is owned by the page.
                                            // Otherwise the group of the first merged item's owner
                                            // is used.
                                            owned: {
                                                if (!merged.isEmpty()) {
                                                    Iterator itemIterator = merged.iterator();
                                                    while (itemIterator.hasNext()) {
                                                        Long owner = (Long) owners.get(((GroupItem) itemIterator.next()).key);
                                                        if (owner != null && owner.longValue() == pageId) {
                                                            break owned;
                                                        }
                                                    }
                                                }
                                                target = null;
                                            }
                                            if (target == null) {
                                                target = (LayoutGroup) MapFactory.getValue(MapFactory.getValue(((GroupItem) CollectionHelper.first(merged)).key, owners), groups);
                                            }
                                        } else {
                                            target = (LayoutGroup) MapFactory.getValue(MapFactory.getValue(((GroupItem) CollectionHelper.first(merged)).key, owners), groups);
                                        }
                                        // Items owned by the target need no reference. Each other
                                        // item reuses the page group's existing reference for its
                                        // key. If there is none, it gets a new reference built
                                        // from the owner group's title and kind and the owner's
                                        // source value, which is null when the owner has no
                                        // source.
                                        HashMap references = new HashMap<>();
                                        for (GroupItem holder : (List<GroupItem>) merged) {
                                            long owner = ((Number) MapFactory.getValue(holder.key, owners)).longValue();
                                            if (owner != target.id) {
                                                String key = holder.key;
                                                Map existing;
                                                Reference reference;
                                                if (group == null || (existing = group.references) == null || (reference = (Reference) existing.get(key)) == null) {
                                                    LayoutGroup ownerGroup = (LayoutGroup) MapFactory.getValue(owner, groups);
                                                    SourceInfo info;
                                                    reference = new Reference(owner, ownerGroup.title, ownerGroup.kind,
                                                            (info = (SourceInfo) sources.get(Long.valueOf(owner))) != null ? info.value
                                                            : null);
                                                }
                                                references.put(key, reference);
                                            }
                                        }
                                        Map extras;
                                        if (group != null) {
                                            extras = group.extras;
                                        } else {
                                            extras = null;
                                        }
                                        if (extras == null) {
                                            extras = EmptyMaps.INSTANCE;
                                        }
                                        AbstractMap keptExtras = new LinkedHashMap<>();
                                        // An extra survives only if its key is still in the owner
                                        // map and is not owned by the changed id, so extras of
                                        // removed or replaced items are dropped.
                                        for (Map.Entry entry : (Set<Map.Entry>) extras.entrySet()) {
                                            String key = (String) entry.getKey();
                                            if (owners.get(key) != null) {
                                                Long owner = (Long) owners.get(key);
                                                if (owner == null || owner.longValue() != changedId) {
                                                    keptExtras.put(entry.getKey(), entry.getValue());
                                                }
                                            }
                                        }
                                        // The new group keeps the page id but takes its title and
                                        // kind from the target group.
                                        rebuilt.put(pageId, new LayoutGroup(pageId, target.title, target.kind, merged, references, keptExtras));
                                    }
                                }
                            }
                            // Every item key in any incoming group counts as live. Below, library
                            // entries whose group key is not live are dropped, and entries with no
                            // group key stay.
                            Iterable incomingGroups = (Iterable) groups.values();
                            HashSet liveKeys = new HashSet<>();
                            for (LayoutGroup group : (Iterable<LayoutGroup>) incomingGroups) {
                                Iterable items = group.items;
                                ArrayList keys = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(items, 10));
                                for (GroupItem holder : (Iterable<GroupItem>) items) {
                                    keys.add(holder.key);
                                }
                                CollectionHelper.addAll(liveKeys, keys);
                            }
                            Iterable entries = library.items;
                            ArrayList keptEntries = new ArrayList<>();
                            for (Object element : entries) {
                                String groupKey = ((LocalEntryItem) element).groupKey;
                                if (groupKey != null && !liveKeys.contains(groupKey)) {
                                    continue;
                                }
                                keptEntries.add(element);
                            }
                            Collection rebuiltGroups = rebuilt.values();
                            for (LayoutGroup group : (Collection<LayoutGroup>) rebuiltGroups) {
                                group.items.size();
                            }
                            // Sources and the page index carry over unchanged into the new layout.
                            library = new LayoutState(rebuilt, keptEntries, sources, byPage);
                            break merge;
                        }
                        id = ((Number) iterator.next()).longValue();
                    } while (pending.contains(id)
                            || !knownIds.contains(id) && groups.containsKey(id) && byPage.get(id) != null
                            || !groups.containsKey(id));
                    // Reached only when some changed id failed the check above.
                    library = null;
                }
            }
            if (library != null) {
                return new LayoutMerge(library, false);
            }
        }
        return null;
    }

    /**
     * Builds the task that actually runs: a fresh instance with the same label and captured
     * values, bound to the given continuation. Labels that take an argument store value in first
     * of the new task, and the other labels copy this task's first. The casts here fix the type
     * each label expects, so a wrongly typed captured value fails at this point rather than inside
     * the block.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int label = this.label;
        Object third = this.third;
        Object second = this.second;
        switch (label) {
            case 0:
                {
                    LibraryWorkTask task = new LibraryWorkTask((Context) second, (String) third, continuation, 0);
                    task.first = value;
                    return task;
                }
            case 1:
                return new LibraryWorkTask((ImportHolder) this.first, (AccountStore) second, (String) third, continuation, 1);
            case 2:
                {
                    LibraryWorkTask task = new LibraryWorkTask((SyncStateStore) second, (LibrarySyncState) third, continuation, 2);
                    task.first = value;
                    return task;
                }
            case 3:
                {
                    LibraryWorkTask task = new LibraryWorkTask((byte[]) second, (AnnotationRepository) third, continuation, 3);
                    task.first = value;
                    return task;
                }
            case 4:
                return new LibraryWorkTask((AnnotationSidecarStore) this.first, (byte[]) second, (Function2) third, continuation, 4);
            case 5:
                {
                    LibraryWorkTask task = new LibraryWorkTask((String) third, (String) second, continuation, 5);
                    task.first = value;
                    return task;
                }
            case 6:
                return new LibraryWorkTask((InkSidecar) this.first, (byte[]) second, (Function1) third, continuation, 6);
            case 7:
                return new LibraryWorkTask((DataSource) this.first, (TypeRef) second, (JsonFormat) third, continuation, 7);
            case 8:
                return new LibraryWorkTask(8, continuation, (ImportHolder) this.first, (String) third, (byte[]) second, false);
            case 9:
                {
                    LibraryWorkTask task = new LibraryWorkTask((Context) second, (AccountStore) third, continuation, 9);
                    task.first = value;
                    return task;
                }
            case 10:
                {
                    LibraryWorkTask task = new LibraryWorkTask((SyncStateStore) second, (String) third, continuation, 10);
                    task.first = value;
                    return task;
                }
            case 11:
                return new LibraryWorkTask((String) third, (LibraryViewModel) this.first, (Function0) second, continuation);
            case 12:
                return new LibraryWorkTask((AccountStore) this.first, (AttachmentStore) second, (String) third, continuation, 12);
            case 13:
                return new LibraryWorkTask((Context) second, (String) third, (String) this.first, continuation);
            case 14:
                {
                    LibraryWorkTask task = new LibraryWorkTask((File) second, (Function2) third, continuation, 14);
                    task.first = value;
                    return task;
                }
            case 15:
                {
                    LibraryWorkTask task = new LibraryWorkTask((Target) second, (Event) third, continuation, 15);
                    task.first = value;
                    return task;
                }
            case 16:
                return new LibraryWorkTask((MainActivity) this.first, (PageHost) second, (MutableStateBox) third, continuation, 16);
            case 17:
                {
                    LibraryWorkTask task = new LibraryWorkTask((PdfSource) second, (DocumentSource) third, continuation, 17);
                    task.first = value;
                    return task;
                }
            case 18:
                {
                    LibraryWorkTask task = new LibraryWorkTask((String) third, (ExportSource) second, continuation, 18);
                    task.first = value;
                    return task;
                }
            case 19:
                return new LibraryWorkTask(19, continuation, (LibraryViewModel) this.first, (List) third, (Context) second, false);
            case 20:
                {
                    LibraryWorkTask task = new LibraryWorkTask((PaperKey) second, (JSONObject) third, continuation, 20);
                    task.first = value;
                    return task;
                }
            case 21:
                return new LibraryWorkTask((byte[]) this.first, (CardStore) second, (String) third, continuation, 21);
            case 22:
                return new LibraryWorkTask((File) this.first, (RemoteAttachment) second, (File) third, continuation, 22);
            case 23:
                return new LibraryWorkTask((ArrayList) this.first, (AnnotationSource) second, (String) third, continuation, 23);
            case 24:
                return new LibraryWorkTask((PaperSession) this.first, (PaperKey) second, (File) third, continuation, 24);
            case 25:
                return new LibraryWorkTask((PaperDocument) this.first, (Bitmap) second, (Rect) third, continuation, 25);
            case 26:
                return new LibraryWorkTask(26, continuation, (KeyTypes) this.first, (String) third, (String) second, false);
            case 27:
                return new LibraryWorkTask((SyncOutcome2) this.first, (ArrayList) second, (SyncInputs) third, continuation, 27);
            case 28:
                return new LibraryWorkTask((AnnotationParser) this.first, (AnnotationPayload) second, (LayoutInputs) third, continuation, 28);
            default:
                // Any label not handled above runs the selection-anchor block as label 29.
                return new LibraryWorkTask((SelectionState2) this.first, (MutableStateBox) second, (MutableStateBox) third, continuation, 29);
        }
    }

    /**
     * Entry point called with a scope and a continuation. It adapts the scope, then creates a
     * fresh task and runs its block at once with Unit as the resume result. Labels 11 and 16 and
     * the default return Unit whatever the block returns; all other labels return the block's own
     * result.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        int label = this.label;
        Unit unit = Unit.INSTANCE;
        // A scope made by kotlinx or Compose is no CoroutineScope2; it is seen through one, so the casts below hold.
        scope = CoroutineScope2.of(scope);
        // Label 5 runs on DataStore's preferences, which it sees through an AttrMap.
        if (scope instanceof androidx.datastore.preferences.core.Preferences) {
            // Any other scope passes on as adapted. The false flag is the same one that label 5
            // uses when it builds its edited copy.
            scope = new AttrMap(((androidx.datastore.preferences.core.Preferences) scope).asMap(), false);
        }
        switch (label) {
            case 0:
                // Each call runs on a new task, so a run never changes this instance's fields.
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 1:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 2:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 3:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 4:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 5:
                return ((LibraryWorkTask) create((AttrMap) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 6:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 7:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 8:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 9:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 10:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 11:
                {
                    ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 12:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 13:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 14:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 15:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 16:
                {
                    ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
            case 17:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 18:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 19:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 20:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 21:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 22:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 23:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 24:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 25:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 26:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 27:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            case 28:
                return ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
            default:
                {
                    ((LibraryWorkTask) create((CoroutineScope2) scope, (Continuation) continuation)).invokeSuspend(unit);
                    return unit;
                }
        }
    }

    /**
     * Runs the block for label on this task's fields. Each block checks the resume result before
     * doing its work, so a failed resume is rethrown first.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            int label = this.label;
            Object output = null;
            // counter serves as a flag in label 17 and as a loop index in label 19; both uses rely
            // on its starting value of 0.
            int counter = 0;
            switch (label) {
                case 0:
                    {
                        CoroutineScope2 scope = (CoroutineScope2) this.first;
                        ResultKt.throwOnFailure(result);
                        Context context = (Context) this.second;
                        String accountId = (String) this.third;
                        Object counted;
                        try {
                            // Any throwable while counting yields 0 instead of an error.
                            int annotated = TaskVariant.countAnnotatedPdfs(context, accountId);
                            counted = Integer.valueOf(annotated);
                        } catch (Throwable e) {
                            counted = new ResultFailure(e);
                        }
                        Integer zero = Integer.valueOf(0);
                        return counted instanceof ResultFailure ? zero : counted;
                    }
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        ImportHolder job = (ImportHolder) this.first;
                        AccountStore api = (AccountStore) this.second;
                        String accountId = (String) this.third;
                        // The catalog lives in a per-account shared-preferences file whose name
                        // joinKey builds from the account id; mode 0 opens it private. Values that
                        // are not strings, and strings that decode to null, are skipped.
                        Map<String, ?> all = job.context.getSharedPreferences(AccountPrefs.joinKey("sync_catalog", accountId), 0).getAll();
                        ArrayList catalog = new ArrayList<>();
                        for (Map.Entry entry : all.entrySet()) {
                            String key = (String) entry.getKey();
                            Object value = entry.getValue();
                            String json;
                            if (value instanceof String) {
                                json = (String) value;
                            } else {
                                json = null;
                            }
                            CatalogEntry catalogEntry;
                            if (json != null) {
                                catalogEntry = CatalogStore.decode(key, json);
                            } else {
                                catalogEntry = null;
                            }
                            if (catalogEntry != null) {
                                catalog.add(catalogEntry);
                            }
                        }
                        ArrayList imports = new ArrayList<>();
                        int size = catalog.size();
                        int index = 0;
                        while (index < size) {
                            Object element = catalog.get(index);
                            index++;
                            CatalogEntry catalogEntry = (CatalogEntry) element;
                            // Bundled entries are never offered for import.
                            boolean pending = catalogEntry.bundled;
                            String name = catalogEntry.id;
                            ImportEntry importEntry;
                            if (!pending) {
                                File file = api.getDocumentFile(name);
                                if (file.exists()) {
                                    HashMap stores = AnnotationFiles.cache;
                                    File sidecar = AnnotationFiles.sidecarFor(file);
                                    boolean hasAnnotations;
                                    // A sidecar counts only when it parses and holds at least one
                                    // annotation. A read or parse failure counts as none.
                                    if (sidecar.isFile()) {
                                        Object counted;
                                        try {
                                            String text = FileIo.readText(sidecar, CharsetConstants.UTF_8);
                                            counted = AnnotationSidecar.countAnnotations(new JSONObject(text)) > 0;
                                        } catch (Throwable e) {
                                            counted = new ResultFailure(e);
                                        }
                                        Boolean no = Boolean.FALSE;
                                        if (counted instanceof ResultFailure) {
                                            counted = no;
                                        }
                                        if ((Boolean) counted) {
                                            hasAnnotations = true;
                                        } else {
                                            hasAnnotations = false;
                                        }
                                    } else {
                                        hasAnnotations = false;
                                    }
                                    File parentFile = file.getParentFile();
                                    String fileName = file.getName();
                                    // The ink file sits beside the PDF, and its name is the PDF's
                                    // name with the trailing ".pdf" replaced by the ink suffix.
                                    String inkName = CharSets.removeSuffix(fileName, ".pdf").concat(".papyra-ink.json");
                                    File inkFile = new File(parentFile, inkName);
                                    androidx.compose.runtime.MutableState<Boolean> flags = AppSettings.inkEnabled;
                                    boolean hasInk;
                                    // Ink is checked only while the ink setting is on. With the
                                    // setting off, ink files are ignored even if present.
                                    if (flags.getValue() && inkFile.exists()) {
                                        Object inked;
                                        try {
                                            String text = FileIo.readText(inkFile, CharsetConstants.UTF_8);
                                            inked = InkJson.hasStrokes(new JSONObject(text));
                                        } catch (Throwable e) {
                                            inked = new ResultFailure(e);
                                        }
                                        Boolean no = Boolean.FALSE;
                                        if (inked instanceof ResultFailure) {
                                            inked = no;
                                        }
                                        if ((Boolean) inked) {
                                            hasInk = true;
                                        } else {
                                            hasInk = false;
                                        }
                                    } else {
                                        hasInk = false;
                                    }
                                    // A document is listed only if it has annotations or ink. Its
                                    // display name falls back to the file name when the catalog
                                    // has none.
                                    if (hasAnnotations || hasInk) {
                                        String title = catalogEntry.title;
                                        String note = catalogEntry.documentKey;
                                        String displayName = catalogEntry.displayName;
                                        if (displayName == null) {
                                            displayName = file.getName();
                                        }
                                        String extra = catalogEntry.revision;
                                        importEntry = new ImportEntry(file, name, title, note, displayName, hasAnnotations, hasInk, extra);
                                    } else {
                                        importEntry = null;
                                    }
                                } else {
                                    importEntry = null;
                                }
                            } else {
                                importEntry = null;
                            }
                            if (importEntry != null) {
                                imports.add(importEntry);
                            }
                        }
                        return imports;
                    }
                case 2:
                    {
                        CoroutineScope2 scope = (CoroutineScope2) this.first;
                        ResultKt.throwOnFailure(result);
                        SyncStateStore store = (SyncStateStore) this.second;
                        LibrarySyncState state = (LibrarySyncState) this.third;
                        Object outcome;
                        try {
                            // The state is stored under its encoded query. The block returns true
                            // on success and false on any failure while encoding or storing.
                            String id = state.encodedQuery;
                            SerializerHolder holder = LibrarySyncState.serializerHolder;
                            store.put(id, JsonDefault.INSTANCE.encodeToString((Serializer) holder.serializer, state));
                            outcome = Unit.INSTANCE;
                        } catch (Throwable e) {
                            outcome = new ResultFailure(e);
                        }
                        return !(outcome instanceof ResultFailure);
                    }
                case 3:
                    {
                        CoroutineScope2 scope = (CoroutineScope2) this.first;
                        ResultKt.throwOnFailure(result);
                        byte[] data = (byte[]) this.second;
                        // Parsed outside any try, so a malformed payload fails the whole block
                        // here, unlike the change log and the count below.
                        List annotations = AnnotationJsonParser.parseAnnotations(data);
                        String defaultAction = AnnotationRepository.Companion.getAUTHOR_NAME();
                        Object emptyList = EmptyLists.INSTANCE;
                        Object changes;
                        try {
                            Charset charset = CharsetConstants.UTF_8;
                            String text = new String(data, charset);
                            JSONArray array = new JSONObject(text).optJSONArray("changeLog");
                            if (array == null) {
                                changes = emptyList;
                            } else {
                                IntRangeValue range = Ranges.until(0, array.length());
                                int capacity = CollectionUtils.collectionSizeOrDefault(range, 10);
                                ArrayList list = new ArrayList<>(capacity);
                                changes = list;
                                Iterator iterator = range.iterator();
                                while (((IntRangeIterator) iterator).hasMore) {
                                    JSONObject change = array.getJSONObject(((IntRangeIterator) iterator).nextInt());
                                    String action = change.optString("action");
                                    // getString throws when the id is missing, which turns the
                                    // whole change log into the empty list, not just that entry.
                                    String id = change.getString("id");
                                    String at = change.optString("at");
                                    String kind = change.optString("kind");
                                    // Empty kind and summary become null. page is set only when
                                    // the key is present.
                                    String kindOrNull = kind.length() == 0 ? null : kind;
                                    Integer page = change.has("page")
                                            ? Integer.valueOf(change.getInt("page")) : null;
                                    String summary = change.optString("summary");
                                    String summaryOrNull = summary.length() == 0 ? null : summary;
                                    String actor = change.optString("actorDisplayName");
                                    // A change can be undone only if it stores a before state and
                                    // its action is one of the repository's change events.
                                    boolean undoable = change.has("before") && AnnotationRepository.Companion.getCHANGE_EVENTS().contains(action);
                                    list.add(new ChangeEntry(id, at, action, kindOrNull, page, summaryOrNull, actor, undoable));
                                }
                            }
                        } catch (Throwable e) {
                            changes = new ResultFailure(e);
                        }
                        List changeLog = (List) (!(changes instanceof ResultFailure) ? changes : emptyList);
                        Object counted;
                        try {
                            Charset charset = CharsetConstants.UTF_8;
                            String text = new String(data, charset);
                            int count = AnnotationSidecar.countAnnotations(new JSONObject(text));
                            counted = Integer.valueOf(count);
                        } catch (Throwable e) {
                            counted = new ResultFailure(e);
                        }
                        Integer zero = Integer.valueOf(0);
                        // A failed count gives 0, while the parsed annotations and the change log
                        // are still returned.
                        int count = ((Number) (counted instanceof ResultFailure ? zero : counted)).intValue();
                        return new AnnotationSummary(count, annotations, changeLog);
                    }
                case 4:
                    {
                        ResultKt.throwOnFailure(result);
                        AnnotationSidecarStore holder = (AnnotationSidecarStore) this.first;
                        LockedFile cache = holder.cache;
                        byte[] data = (byte[]) this.second;
                        Function2 transform = (Function2) this.third;
                        // The write action goes to FileOps.withLock together with the sidecar
                        // cache file, and whatever that returns becomes the block's result.
                        AnnotationWriteAction action = new AnnotationWriteAction(holder, data, transform, 2);
                        ConcurrentHashMap locks = FileOps.locks;
                        return FileOps.withLock((File) cache.file, action);
                    }
                case 5:
                    {
                        ResultKt.throwOnFailure(result);
                        // The incoming preferences are copied into a new map before editing, so
                        // the snapshot passed in is not modified.
                        AttrMap current = (AttrMap) this.first;
                        Map map = Collections.unmodifiableMap(current.values);
                        LinkedHashMap copy = new LinkedHashMap<>(map);
                        AttrMap updated = new AttrMap(copy, false);
                        String name = (String) this.third;
                        String value = (String) this.second;
                        AttrKey tagKey = MetaKeys.tagKey;
                        Set tags = (Set) current.values.get(tagKey);
                        // The name is added to the tag set, which starts empty when no tags exist,
                        // and the name's own key receives the value. Example: tags {a} and name b
                        // give {a, b}, and b's key holds the value.
                        updated.set(tagKey, CollectionFilters.plusElement(tags == null ? EmptySets.EMPTY : tags, name));
                        updated.set(NameKeyFactory.keyFor(name), value);
                        return updated.build();
                    }
                case 6:
                    {
                        ResultKt.throwOnFailure(result);
                        SidecarStorage holder = ((InkSidecar) this.first).getSidecarStore();
                        byte[] data = (byte[]) this.second;
                        Function1 draw = (Function1) this.third;
                        InkWriteAction action = new InkWriteAction(holder, data, draw);
                        ConcurrentHashMap locks = FileOps.locks;
                        // Same pattern as label 4, with the ink sidecar file and its draw
                        // callback. The result is cast to MergeResult.
                        return (MergeResult) FileOps.withLock((File) holder.file, action);
                    }
                case 7:
                    {
                        // Label 7 decodes a stream of JSON values lazily, using the serializer
                        // found for the normalized type, through a 16384-char read buffer.
                        ResultKt.throwOnFailure(result);
                        DataSource source = (DataSource) this.first;
                        InputStreamAdapter input = new InputStreamAdapter(0, source);
                        TypeRef type = TypeRefs.normalize((TypeRef) this.second);
                        JsonFormat json = (JsonFormat) this.third;
                        Serializer serializer = (Serializer) Serializers.serializerFor(json.serializersModule, type);
                        CharSourceHolder holder = new CharSourceHolder();
                        Charset charset = CharsetConstants.UTF_8;
                        holder.reader = new StreamCharReader(input, charset);
                        char[] buffer = new char[16384];
                        JsonLexer lexer = new JsonLexer(holder, buffer);
                        SequenceFormat format;
                        // Token 8 opens an array: the values are wrapped in one JSON array
                        if (lexer.peekNextToken() == 8) {
                            // Consumes the opening bracket, so the array iterator starts at the
                            // first element.
                            lexer.consumeNextToken((byte) 8);
                            format = SequenceFormat.ARRAY_WRAPPED;
                        } else {
                            format = SequenceFormat.WHITESPACE_SEPARATED;
                        }
                        // Ordinal 0 is the whitespace-separated form and 1 the array-wrapped form,
                        // matching the iterator chosen below.
                        int ordinal = format.ordinal();
                        Iterator iterator;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                if (ordinal != 2) {
                                    Errors.noWhenBranchMatched();
                                    return output;
                                }
                                Errors.illegalState("AbstractJsonLexer.determineFormat must be called beforehand.");
                                return output;
                            }
                            iterator = new ArrayWrappedIterator(json, lexer, serializer);
                        } else {
                            iterator = new WhitespaceSeparatedIterator(json, lexer, serializer);
                        }
                        // constrainOnce lets the sequence be iterated only once, because the lexer
                        // consumes the stream as it reads; a second iteration throws.
                        output = SequencesKt.constrainOnce(new IteratorSequence(iterator, 0));
                        return output;
                    }
                case 8:
                    {
                        byte[] data = (byte[]) this.second;
                        ResultKt.throwOnFailure(result);
                        // The import folder is deleted and made again on each run, so files from
                        // an earlier import never mix with this one.
                        File cacheDir = ((Context) ((ImportHolder) this.first).context).getCacheDir();
                        File dir = new File(cacheDir, "import-archive");
                        FileIo.deleteRecursively(dir);
                        dir.mkdirs();
                        String fileName = (String) this.third;
                        extract: {
                            // "PK" marks a zip archive
                            if (StringMatch.endsWith(fileName, ".zip", true) || ArraysKt.take(data, 2).equals(CollectionUtils.listOfAll(new Byte[]{(byte) 80, (byte) 75}))) {
                                // Either a .zip name or the two-byte signature selects zip
                                // handling. The signature check reads at most the first two bytes.
                                ByteArrayInputStream input = new ByteArrayInputStream(data);
                                ZipInputStream zip = new ZipInputStream(input);
                                try {
                                    ZipEntry entry = zip.getNextEntry();
                                    while (entry != null) {
                                        if (!entry.isDirectory()) {
                                            String name = entry.getName();
                                            // Only entries with a .json name are written;
                                            // directories and other files are skipped.
                                            if (StringMatch.endsWith(name, ".json", false)) {
                                                String entryName = entry.getName();
                                                // Only the last path segment is kept, so entries stay inside the folder
                                                String baseName = CharSets.substringAfterLast(entryName, '/', entryName);
                                                // Entries with the same base name in different
                                                // folders land on the same file, so the later one
                                                // overwrites the earlier. Example: "a/notes.json"
                                                // followed by "b/notes.json" leaves only the content
                                                // of the second.
                                                File target = new File(dir, baseName);
                                                FileOutputStream output2 = new FileOutputStream(target);
                                                try {
                                                    // Copies only the current entry, because the zip
                                                    // stream ends each entry's data at its boundary. The
                                                    // output stream is closed on both the success and
                                                    // the failure path.
                                                    ByteStreamsKt.copyTo(zip, output2, 8192);
                                                } catch (Throwable e) {
                                                    kotlin.io.CloseableKt.closeFinally(output2, e);
                                                    throw e;
                                                }
                                                output2.close();
                                            }
                                        }
                                        entry = zip.getNextEntry();
                                    }
                                } catch (Throwable e) {
                                    kotlin.io.CloseableKt.closeFinally(zip, e);
                                    throw e;
                                }
                                zip.close();
                                break extract;
                            }
                            // A non-zip payload is written as one file, named after the last
                            // segment of fileName, or "archive.json" when the name is blank. A
                            // name not ending in .json is written but then not listed below.
                            String archiveName = CharSets.isBlank(fileName) ? "archive.json" : CharSets.substringAfterLast(fileName, '/', fileName);
                            FileIo.writeBytes(new File(dir, archiveName), data);
                        }
                        File[] files = dir.listFiles();
                        Object jsonFiles;
                        if (files != null) {
                            ArrayList list = new ArrayList<>();
                            jsonFiles = list;
                            for (File file : files) {
                                String name = file.getName();
                                // manifest.json is left out of the result. A null listing gives an
                                // empty list.
                                if (StringMatch.endsWith(name, ".json", false) && !EqualityUtils.areEqual(file.getName(), "manifest.json")) {
                                    list.add(file);
                                }
                            }
                        } else {
                            jsonFiles = EmptyLists.INSTANCE;
                        }
                        return jsonFiles;
                    }
                case 9:
                    {
                        CoroutineScope2 scope = (CoroutineScope2) this.first;
                        ResultKt.throwOnFailure(result);
                        int total = 0;
                        int documents = 0;
                        // Entries with an error are skipped. A document counts only when its
                        // sidecar holds at least one annotation, and an unreadable sidecar counts
                        // as zero. Example: counts 3, 0 and 2 give Totals(5, 2).
                        for (LocalEntry entry : (List<LocalEntry>) LocalEntries.listEntries((Context) this.second, (AccountStore) this.third)) {
                            if (entry.error == null) {
                                Object counted;
                                try {
                                    String text = FileIo.readText(entry.file, CharsetConstants.UTF_8);
                                    int count = AnnotationSidecar.countAnnotations(new JSONObject(text));
                                    counted = Integer.valueOf(count);
                                } catch (Throwable e) {
                                    counted = new ResultFailure(e);
                                }
                                Integer zero = Integer.valueOf(0);
                                if (counted instanceof ResultFailure) {
                                    counted = zero;
                                }
                                int count = ((Number) counted).intValue();
                                if (count > 0) {
                                    total += count;
                                    documents++;
                                }
                            }
                        }
                        return new Totals(total, documents);
                    }
                case 10:
                    {
                        CoroutineScope2 scope = (CoroutineScope2) this.first;
                        ResultKt.throwOnFailure(result);
                        SyncStateStore store = (SyncStateStore) this.second;
                        String id = (String) this.third;
                        MendeleySyncJson parser = SyncStateStore.codec;
                        // A missing file, or any failure to read or parse it, returns null.
                        File file = store.fileFor(id);
                        if (file.exists()) {
                            Object parsed;
                            try {
                                MendeleySyncJson stateParser = SyncStateStore.codec;
                                String text = FileIo.readText(file, CharsetConstants.UTF_8);
                                parsed = stateParser.parseSyncState(id, new JSONObject(text));
                            } catch (Throwable e) {
                                parsed = new ResultFailure(e);
                            }
                            if (!(parsed instanceof ResultFailure)) {
                                output = parsed;
                            }
                        }
                        return output;
                    }
                case 11:
                    {
                        Unit unit = Unit.INSTANCE;
                        ResultKt.throwOnFailure(result);
                        String query = (String) this.third;
                        // A null query leaves both the search state and the callback untouched.
                        // Otherwise the query is set before the callback runs.
                        if (query != null) {
                            ((LibraryViewModel) this.first).getSearchQueryState().setValue(query);
                            ((Function0) this.second).invoke();
                        }
                        return unit;
                    }
                case 12:
                    ResultKt.throwOnFailure(result);
                    // Signed-out accounts get an empty list without the attachment store being
                    // asked.
                    return ((AccountStore) this.first).isSignedIn() ? ((AttachmentStore) this.second).attachments((String) this.third) : EmptyLists.INSTANCE;
                case 13:
                    {
                        ResultKt.throwOnFailure(result);
                        // The job of this coroutine is handed to the retry helper. openSession
                        // runs outside the try, so its failures are not wrapped.
                        Job policy = JobKt.getJob(getContext());
                        LlmSessionManager manager = LlmSessionManager.INSTANCE;
                        TextGenerationSession session = LlmSessionManager.openSession((Context) this.second);
                        String prompt = (String) this.third;
                        String systemPrompt = (String) this.first;
                        try {
                            if (false) {
                                throw (TextGenerationException) null;
                            }
                            if (false) {
                                throw (LlamaTranslator.PromptTooLong) null;
                            }
                            RetryLambda retry = new RetryLambda(21, policy);
                            // No token callback; the answer's length is generate's default.
                            return session.generate(prompt, systemPrompt, null, retry).text;
                        } catch (CancellationException e) {
                            // Cancellation must propagate unchanged, so it is caught before the
                            // general Exception case. Generation errors also pass through as they
                            // are.
                            throw e;
                        } catch (TextGenerationException e) {
                            throw e;
                        } catch (LlamaTranslator.PromptTooLong tooLong) {
                            TextGenerationError failure = TextGenerationError.PROMPT_TOO_LONG;
                            // A prompt that is too long is reported as PROMPT_TOO_LONG, and any
                            // other exception becomes FAILED; both keep the cause.
                            throw new TextGenerationException(failure, tooLong);
                        } catch (Exception e) {
                            TextGenerationError failure = TextGenerationError.FAILED;
                            throw new TextGenerationException(failure, e);
                        }
                    }
                case 14:
                    {
                        CoroutineScope2 scope = (CoroutineScope2) this.first;
                        ResultKt.throwOnFailure(result);
                        File file = (File) this.second;
                        Object hashed;
                        try {
                            // A hash failure leaves the hash null, and the reader still runs with
                            // that null hash.
                            hashed = FileHashes.hashOf(file);
                        } catch (Throwable e) {
                            hashed = new ResultFailure(e);
                        }
                        String hash = (String) (hashed instanceof ResultFailure ? null : hashed);
                        Function2 reader = (Function2) this.third;
                        Object meta;
                        try {
                            meta = (DocumentMeta) reader.invoke(file, hash);
                        } catch (Throwable e) {
                            meta = new ResultFailure(e);
                        }
                        Object metaOrNull = !(meta instanceof ResultFailure) ? meta : output;
                        // Returns the pair of hash and metadata, either of which may be null.
                        // metaOrNull falls back to output, which is still null here.
                        return new CacheEntry(hash, metaOrNull);
                    }
                case 15:
                    {
                        ResultKt.throwOnFailure(result);
                        CoroutineScope2 scope = (CoroutineScope2) this.first;
                        CoroutineStart start = CoroutineStart.UNDISPATCHED;
                        Target target = (Target) this.second;
                        Event event = (Event) this.third;
                        // Both actions start undispatched, running in the caller's thread until
                        // they first suspend, the first before the second. Only the second job is
                        // returned.
                        CoroutineBuilders.launch(scope, null, start, new SuspendAction(target, event, null, 1), 1);
                        return CoroutineBuilders.launch(scope, null, start, new SuspendAction(target, event, null, 2), 1);
                    }
                case 16:
                    {
                        ResultKt.throwOnFailure(result);
                        Context activity = (MainActivity) this.first;
                        boolean initialized = MainActivity.initialized;
                        // 2: a hardware QWERTY keyboard is attached
                        if (activity.getResources().getConfiguration().keyboard == 2
                                && ((Boolean) ((MutableStateBox) this.third).getValue() || (PageHost) this.second != null)) {
                            // Tracked only when the keyboard test holds and either the state box
                            // is true or a page host is present. The block returns Unit either
                            // way.
                            boolean enabled = Tracker.enabled;
                            Tracker.track(TrackEvent.SHORTCUTS);
                        }
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        PdfSource source = (PdfSource) this.second;
                        CoroutineScope2 scope = (CoroutineScope2) this.first;
                        ResultKt.throwOnFailure(result);
                        DocumentSource reader = (DocumentSource) this.third;
                        Object read;
                        try {
                            read = reader.read();
                        } catch (Throwable e) {
                            read = new ResultFailure(e);
                        }
                        // A failed read or null bytes count as openable.
                        byte[] bytes = (byte[]) (read instanceof ResultFailure ? null : read);
                        Boolean openable;
                        if (bytes == null) {
                            openable = Boolean.TRUE;
                        } else {
                            // At most the first 8 bytes are passed to the signature check.
                            byte[] header = Arrays.copyOf(bytes, Math.min(8, bytes.length));
                            SourceFormat format = source.format;
                            boolean needsCheck;
                            // Format ordinal 0 is probed only when its header matches the
                            // signature. Ordinal 3 is always probed. Any other format, or a null
                            // one, is accepted without probing. Example: ordinal 0 with a header
                            // that does not match returns true.
                            if (format != null) {
                                int ordinal = format.ordinal();
                                if (ordinal == 0) {
                                    byte[] magic = PdfMagic.HEADER;
                                    needsCheck = PdfMagic.matches(header);
                                } else if (ordinal == 3) {
                                    needsCheck = true;
                                } else {
                                    needsCheck = false;
                                }
                            } else {
                                needsCheck = false;
                            }
                            if (!needsCheck) {
                                openable = Boolean.TRUE;
                            } else {
                                // A password prompt still counts as a readable document
                                try {
                                    if (false) {
                                        throw (PasswordRequiredException) null;
                                    }
                                    // Opening that succeeds, or that throws
                                    // PasswordRequiredException, sets the flag to 1. Any other
                                    // exception leaves it at 0, so the result is false.
                                    source.open(bytes, null);
                                    counter = 1;
                                } catch (PasswordRequiredException e) {
                                    counter = 1;
                                } catch (Exception e) {}
                                openable = counter != 0;
                            }
                        }
                        return openable;
                    }
                case 18:
                    {
                        Object annotations = EmptyLists.INSTANCE;
                        CoroutineScope2 scope = (CoroutineScope2) this.first;
                        ResultKt.throwOnFailure(result);
                        ExportLookup lookup = ExportLookup.INSTANCE;
                        String documentId = (String) this.third;
                        ExportSource source = (ExportSource) this.second;
                        String key = source.key;
                        // When ExportLookup's cache already finds this document and key, nothing
                        // is loaded and the empty list is returned.
                        if (ExportLookup.cache.find(documentId, key) == null) {
                            Object loaded;
                            try {
                                HashMap stores = AnnotationFiles.cache;
                                // Reads the sidecar next to the source file. A missing or
                                // malformed sidecar gives the empty list.
                                loaded = AnnotationJsonParser.parseAnnotations(FileIo.readBytes(AnnotationFiles.sidecarFor(source.file)));
                            } catch (Throwable e) {
                                loaded = new ResultFailure(e);
                            }
                            if (!(loaded instanceof ResultFailure)) {
                                annotations = loaded;
                            }
                            annotations = (List) annotations;
                        }
                        return annotations;
                    }
                case 19:
                    {
                        ResultKt.throwOnFailure(result);
                        // Label 19 counts the share entries whose card data exists, counting
                        // entries with the same id only once.
                        ArrayList cards = ((LibraryViewModel) this.first).buildShareEntries((List) this.third);
                        CardIndex cardIndex = CardIndexes.forContext((Context) this.second);
                        ArrayList available = new ArrayList<>();
                        int size = cards.size();
                        int index = 0;
                        while (index < size) {
                            Object element = cards.get(index);
                            index++;
                            ShareEntry card = (ShareEntry) element;
                            String key = card.id;
                            if (key == null) {
                                continue;
                            }
                            CardSupport support = CardSupport.INSTANCE;
                            boolean local = false;
                            // A share entry carries no remote id.
                            String remoteId = null;
                            // isLocalKey gets false as its flag. Local keys need a file that
                            // passes the index's file check, and other keys need a stored card
                            // file; entries with a null id are skipped earlier.
                            if (CardSupport.isLocalKey(key, local) && (remoteId == null || CharSets.isBlank(remoteId))) {
                                File file = card.file;
                                if (file == null || !(Boolean) cardIndex.fileCheck.invoke(file)) {
                                    continue;
                                }
                            } else {
                                CardStore store = cardIndex.store;
                                if (!store.fileFor(key).isFile()) {
                                    continue;
                                }
                            }
                            available.add(element);
                        }
                        // Dedup keeps the first entry for each id, in list order, and counter,
                        // still 0, serves as the index. Example: available ids a, b, a give 2.
                        HashSet seen = new HashSet<>();
                        ArrayList unique = new ArrayList<>();
                        int availableCount = available.size();
                        while (counter < availableCount) {
                            Object element = available.get(counter);
                            counter++;
                            if (seen.add(((ShareEntry) element).id)) {
                                unique.add(element);
                            }
                        }
                        int uniqueCount = unique.size();
                        return Integer.valueOf(uniqueCount);
                    }
                case 20:
                    {
                        CoroutineScope2 scope = (CoroutineScope2) this.first;
                        ResultKt.throwOnFailure(result);
                        PaperKey key = (PaperKey) this.second;
                        JSONObject bibliography = (JSONObject) this.third;
                        Object outcome;
                        try {
                            BibliographyCache cache = BibliographyCache.INSTANCE;
                            File file = BibliographyCache.fileFor(key);
                            // When there is no file for the key, nothing is written and success is
                            // still reported.
                            if (file != null) {
                                File parentFile = file.getParentFile();
                                if (parentFile != null) {
                                    // Parent folders are created before the write, so a new key's
                                    // folder exists.
                                    parentFile.mkdirs();
                                }
                                ConcurrentHashMap locks = FileOps.locks;
                                String text = bibliography.toString();
                                FileOps.writeString(file, text);
                            }
                            outcome = Unit.INSTANCE;
                        } catch (Throwable e) {
                            outcome = new ResultFailure(e);
                        }
                        // A failure is logged with only the exception's simple class name. It is
                        // returned inside the result wrapper instead of thrown.
                        Throwable error = ResultUtils.exceptionOrNull(outcome);
                        if (error != null) {
                            Log.w("PapyraBib", "bibliography not kept: " + Reflection.getOrCreateKotlinClass(error.getClass()).getSimpleName());
                        }
                        return new ResultUtils(outcome);
                    }
                case 21:
                    {
                        ResultKt.throwOnFailure(result);
                        CardSupport support = CardSupport.INSTANCE;
                        // An unparsable card returns false, and nothing is stored.
                        CardHeader header = CardSupport.parse((byte[]) this.first);
                        Boolean stored;
                        if (header == null) {
                            stored = Boolean.FALSE;
                        } else {
                            CardStore store = (CardStore) this.second;
                            String key = (String) this.third;
                            byte[] data = (byte[]) this.first;
                            // The read, the write and the counter bump all happen under the
                            // store's monitor, so writers that lock the same store run one at a
                            // time.
                            synchronized (store) {
                                CardHeader existing = store.read(key);
                                // A newer stored card is kept
                                if (existing != null && existing.version > header.version) {
                                    return Boolean.TRUE;
                                }
                                // An equal or lower stored version is overwritten. Example: stored
                                // version 3 with incoming 2 returns true without writing, while
                                // incoming 3 or 4 replaces it.
                                store.dir.mkdirs();
                                File file = store.fileFor(key);
                                ConcurrentHashMap locks = FileOps.locks;
                                // A false result from writeBytes throws, so the counter is not
                                // bumped for a failed write.
                                if (!FileOps.writeBytes(file, data, false)) {
                                    throw new IllegalStateException("paper card rename failed");
                                }
                                // The counter is read and set under the same monitor, so each
                                // stored card adds exactly one.
                                int count = ((CardStore) this.second).counter.get();
                                ((CardStore) this.second).counter.set(count + 1);
                            }
                            stored = Boolean.TRUE;
                        }
                        return stored;
                    }
                case 22:
                    return unpackSnapshot(result);
                case 23:
                    return collectMatches(result);
                case 24:
                    {
                        ResultKt.throwOnFailure(result);
                        PaperSession session;
                        session = (PaperSession) this.first;
                        // The markdown is built from the session's annotations, the description of
                        // the paper key and the observer's current snapshot.
                        String markdown = new NotesExporter2(session.annotations(), PaperKeys.describe((PaperKey) this.second), session.observer.snapshot()).toMarkdown();
                        File dir = (File) this.third;
                        dir.mkdirs();
                        // The file name is the session's base name with "-notes.md" appended,
                        // inside the directory created just above.
                        String fileName = FormatUtils.concat(session.baseName, "-notes.md");
                        File file = new File(dir, fileName);
                        FileIo.writeText(file, markdown);
                        return file;
                    }
                case 25:
                    return trimBorders(result);
                case 26:
                    return hasCachedAnnotations(result);
                case 27:
                    return buildMarkSyncedRequests(result);
                case 28:
                    return mergeAnnotationChanges(result);
                default:
                    {
                        Unit unit = Unit.INSTANCE;
                        ResultKt.throwOnFailure(result);
                        // Nothing is done when the anchor list or the selection is null.
                        List anchors = (List) ((MutableStateBox) this.second).getValue();
                        if (anchors != null) {
                            SelectionState2 selection = (SelectionState2) this.first;
                            if (selection != null) {
                                Map quotes = (Map) ((MutableStateBox) this.third).getValue();
                                // The raw map is stored before the empty check, so an empty map is
                                // kept as is while the index below becomes null.
                                selection.anchorList = anchors;
                                selection.anchorMap = quotes;
                                if (quotes.isEmpty()) {
                                    quotes = null;
                                }
                                AnchorTextIndex store;
                                if (quotes != null) {
                                    ArrayList shaPairs = new ArrayList<>();
                                    for (Map.Entry entry : (Set<Map.Entry>) quotes.entrySet()) {
                                        String key = (String) entry.getKey();
                                        String sourceSha1 = ((QuoteAnchor) entry.getValue()).sourceSha1;
                                        CacheEntry pair;
                                        // Quotes without a source hash are left out of the hash
                                        // map.
                                        if (sourceSha1 != null) {
                                            pair = new CacheEntry(key, sourceSha1);
                                        } else {
                                            pair = null;
                                        }
                                        if (pair != null) {
                                            shaPairs.add(pair);
                                        }
                                    }
                                    Map shaByKey = MapFactory.toMap(shaPairs);
                                    // Highest segment position plus one, per quote
                                    ArrayList endPairs = new ArrayList<>();
                                    for (Map.Entry entry : (Set<Map.Entry>) quotes.entrySet()) {
                                        String key = (String) entry.getKey();
                                        Iterator iterator = ((QuoteAnchor) entry.getValue()).segments.iterator();
                                        Integer end;
                                        if (!iterator.hasNext()) {
                                            end = null;
                                        } else {
                                            // Example: segments on page indexes 2, 5 and 3 give an
                                            // end of 6. A quote with no segments is left out of
                                            // the end map.
                                            end = ((PageSegment) iterator.next()).pageIndex + 1;
                                            while (iterator.hasNext()) {
                                                Integer candidate = ((PageSegment) iterator.next()).pageIndex + 1;
                                                if (((Comparable) end).compareTo((Object) candidate) < 0) {
                                                    end = candidate;
                                                }
                                            }
                                        }
                                        CacheEntry pair;
                                        if (end != null) {
                                            Integer endValue = end.intValue();
                                            pair = new CacheEntry(key, endValue);
                                        } else {
                                            pair = null;
                                        }
                                        if (pair != null) {
                                            endPairs.add(pair);
                                        }
                                    }
                                    Map endByKey = MapFactory.toMap(endPairs);
                                    Iterable values = (Iterable) quotes.values();
                                    int capacity = CollectionUtils.collectionSizeOrDefault(values, 10);
                                    // The texts follow the iteration order of the quote values.
                                    ArrayList texts = new ArrayList<>(capacity);
                                    for (QuoteAnchor anchor : (Iterable<QuoteAnchor>) values) {
                                        texts.add(anchor.text);
                                    }
                                    store = new AnchorTextIndex(shaByKey, endByKey, texts);
                                } else {
                                    store = null;
                                }
                                selection.store = store;
                                // The read loop starts in the selection's own scope, after the new
                                // index is in place.
                                CoroutineBuilders.launch(selection.scope, null, null, new ReadLoop(selection, null, 27), 3);
                            }
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown unchanged through sneakyThrow. Checked
            // exceptions from the helpers therefore reach the caller even though invokeSuspend
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
