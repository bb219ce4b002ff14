/*
 * Converts between org.json objects and the cached library model. documentFromJson and
 * documentToJson handle one catalog entry, syncStateToJson writes a whole LibrarySyncState, and
 * parseSyncState reads it back through mapObjects and documentFromJson. On write, putOpt omits
 * null optional values; on read, an absent or empty optional string becomes null. The static
 * methods let org.json errors escape unchecked through sneakyThrow.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

// Disk encoding for the cached library, its folders, memberships, trash and membership progress.
public final class MendeleySyncJson {

    // Optional string fields read back as null when absent or empty.
    public static CatalogItem documentFromJson(JSONObject object) {
        try {
            // id and title are required, so getString throws JSONException when either is missing.
            String id = object.getString("id");
            String title = object.getString("title");
            // year is null when the key is absent, not 0.
            Integer year = object.has("year") ? Integer.valueOf(object.getInt("year")) : null;
            // authors gets no empty-to-null step, so a missing key yields an empty string.
            String authors = object.optString("authors");
            JSONArray authorArray = object.optJSONArray("authorNames");
            // Shared empty fallback; replaced by the record's tags when it has any.
            List tags = EmptyLists.INSTANCE;
            List authorNames;
            // A missing authorNames array falls back to the shared empty list that tags holds at
            // this point, before tags may be replaced below.
            if (authorArray != null) {
                // Indices run from 0 up to but excluding the length, so length 3 gives 0, 1 and 2.
                // Each element must be a string or getString throws.
                IntRangeValue range = Ranges.until(0, authorArray.length());
                ArrayList names = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
                authorNames = names;
                Iterator iterator = range.iterator();
                while (true) {
                    IntRangeIterator indices = (IntRangeIterator) iterator;
                    if (!indices.hasMore) {
                        break;
                    }
                    names.add(authorArray.getString(indices.nextInt()));
                }
            } else {
                authorNames = tags;
            }
            String source = object.optString("source");
            if (source.length() == 0) {
                source = null;
            }
            // Missing or non-boolean flags read as false.
            boolean read = object.optBoolean("read");
            boolean starred = object.optBoolean("starred");
            String created = object.optString("created");
            if (created.length() == 0) {
                created = null;
            }
            String lastModified = object.optString("lastModified");
            if (lastModified.length() == 0) {
                lastModified = null;
            }
            JSONArray tagArray = object.optJSONArray("tags");
            if (tagArray != null) {
                IntRangeValue range = Ranges.until(0, tagArray.length());
                ArrayList tagList = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
                Iterator iterator = range.iterator();
                while (true) {
                    IntRangeIterator indices = (IntRangeIterator) iterator;
                    if (!indices.hasMore) {
                        break;
                    }
                    tagList.add(tagArray.getString(indices.nextInt()));
                }
                tags = tagList;
            }
            boolean authored = object.optBoolean("authored");
            String doiValue = object.optString("doi");
            String doi = doiValue.length() == 0 ? null : doiValue;
            String arxivValue = object.optString("arxiv");
            String arxiv = arxivValue.length() == 0 ? null : arxivValue;
            // fileAttached has three states: null when the key is absent, otherwise the stored
            // boolean.
            Boolean fileAttached = object.has("fileAttached") ? Boolean.valueOf(object.optBoolean("fileAttached")) : null;
            String citationKeyValue = object.optString("citationKey");
            String citationKey = citationKeyValue.length() == 0 ? null : citationKeyValue;
            String urlValue = object.optString("url");
            String url = urlValue.length() == 0 ? null : urlValue;
            return new CatalogItem(id, title, year, authors, authorNames, source, read, starred, created,
                    lastModified, tags, authored, doi, arxiv, fileAttached, citationKey, url);
        } catch (Throwable thrown) {
            // Rethrows any failure, including a checked JSONException, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Required fields use put, and nullable ones use putOpt, which leaves the key out for null so
     * that the reader's absence checks apply. The author-name and tag lists become JSON arrays.
     */
    public static JSONObject documentToJson(CatalogItem doc) throws JSONException {
        JSONObject object = new JSONObject()
                .put("id", doc.id)
                .put("title", doc.title)
                .putOpt("year", doc.year)
                .put("authors", doc.authors)
                .put("authorNames", new JSONArray(doc.authorNames))
                .putOpt("source", doc.source)
                .put("read", doc.read)
                .put("starred", doc.starred)
                .putOpt("created", doc.created)
                .putOpt("lastModified", doc.lastModified)
                .put("tags", new JSONArray(doc.tags))
                .put("authored", doc.authored)
                .putOpt("doi", doc.doi)
                .putOpt("arxiv", doc.arxiv)
                .putOpt("fileAttached", doc.fileAttached)
                .putOpt("citationKey", doc.citationKey)
                .putOpt("url", doc.url);
        return object;
    }

    public static JSONObject syncStateToJson(LibrarySyncState state) {
        try {
            // put returns the object it was called on, so withSyncedAt, withDocuments,
            // withFolders, withMemberships and result all refer to one JSONObject built in place.
            JSONObject withSyncedAt = new JSONObject().put("syncedAt", state.syncedAt);
            Iterable documents = state.documents;
            ArrayList documentJson = new ArrayList<>(CollectionUtils.sizeOrDefault(documents, 10));
            for (CatalogItem doc : (Iterable<CatalogItem>) documents) {
                documentJson.add(documentToJson(doc));
            }
            JSONObject withDocuments = withSyncedAt.put("documents", new JSONArray(documentJson));
            Iterable folders = state.folders;
            ArrayList folderJson = new ArrayList<>(CollectionUtils.sizeOrDefault(folders, 10));
            for (Folder folder : (Iterable<Folder>) folders) {
                // Each folder becomes an object with id and name, and parentId is left out when it
                // is null.
                folderJson.add(new JSONObject()
                        .put("id", folder.id)
                        .put("name", folder.name)
                        .putOpt("parentId", folder.parentId));
            }
            JSONObject withFolders = withDocuments.put("folders", new JSONArray(folderJson));
            JSONObject membershipsJson = new JSONObject();
            // Each membership entry maps a document id to an array of folder ids taken from its
            // set.
            for (Map.Entry entry : (Set<Map.Entry>) state.memberships.entrySet()) {
                String docId = (String) entry.getKey();
                Set folderIds = (Set) entry.getValue();
                membershipsJson.put(docId, new JSONArray(CollectionHelper.toList((Iterable) folderIds)));
            }
            JSONObject withMemberships = withFolders.put("memberships", membershipsJson);
            Iterable trashed = state.trashed;
            ArrayList trashedJson = new ArrayList<>(CollectionUtils.sizeOrDefault(trashed, 10));
            for (CatalogItem doc : (Iterable<CatalogItem>) trashed) {
                trashedJson.add(documentToJson(doc));
            }
            JSONObject result = withMemberships.put("trashed", new JSONArray(trashedJson));
            MembershipProgress progress = state.membershipProgress;
            // Progress is written only when present, and parseSyncState reads its absence as null.
            if (progress != null) {
                JSONObject progressJson = new JSONObject()
                        .put("walkStartedAt", progress.walkStartedAtIso)
                        .put("fetchedFolderIds", new JSONArray(CollectionHelper.toList((Iterable) progress.fetchedFolderIds)))
                        .put("carriedFolderIds", new JSONArray(CollectionHelper.toList((Iterable) progress.carriedFolderIds)));
                JSONObject filed = new JSONObject();
                for (Map.Entry entry : (Set<Map.Entry>) progress.locallyFiledIdsByFolder.entrySet()) {
                    String folderId = (String) entry.getKey();
                    Set documentIds = (Set) entry.getValue();
                    // Folders with nothing filed locally are left out.
                    if (!documentIds.isEmpty()) {
                        filed.put(folderId, new JSONArray(CollectionHelper.toList((Iterable) documentIds)));
                    }
                }
                JSONObject fullProgress = progressJson
                        .put("locallyFiledIdsByFolder", filed)
                        .put("isInitialCatalog", progress.isInitialCatalog)
                        .put("automaticAttempts", progress.automaticAttempts);
                result.put("membershipProgress", fullProgress);
            }
            int documentFields = state.documentFields;
            // Only a positive count is written.
            if (documentFields > 0) {
                result.put("documentFields", documentFields);
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Maps each element of the array in index order through mapper. Each element must be a
     * JSONObject or getJSONObject throws. An empty array gives an empty list.
     */
    public static ArrayList mapObjects(JSONArray array, Function1 mapper) throws JSONException {
        IntRangeValue range = Ranges.until(0, array.length());
        ArrayList list = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (true) {
            IntRangeIterator indices = (IntRangeIterator) iterator;
            if (!indices.hasMore) {
                return list;
            }
            JSONObject element = array.getJSONObject(indices.nextInt());
            list.add(mapper.invoke(element));
        }
    }

    /**
     * encodedQuery is not stored in the JSON and comes from the caller. syncedAt, documents,
     * folders and memberships are required; trashed, membershipProgress and documentFields are
     * optional.
     */
    public final LibrarySyncState parseSyncState(String encodedQuery, JSONObject obj) throws JSONException {
        String syncedAt = obj.getString("syncedAt");
        JSONArray documentArray = obj.getJSONArray("documents");
        // Documents are decoded by documentFromJson through a function reference, and folders are
        // decoded through JsonMappers.
        ArrayList documents = mapObjects(documentArray,
                new FunctionRef(1, this, MendeleySyncJson.class, "documentFromJson",
                "documentFromJson(Lorg/json/JSONObject;)Lcom/example/mendeley/mendeley/MendeleyClient$RemoteDocument;",
                0, 25));
        JSONArray folderArray = obj.getJSONArray("folders");
        ArrayList folders = mapObjects(folderArray, new JsonMappers(26));
        JSONObject membershipsObj = obj.getJSONObject("memberships");
        Iterator<String> keys = membershipsObj.keys();
        Sequence keySequence = SequencesKt.asSequence(keys);
        // LinkedHashMap keeps document ids in the order JSONObject.keys yields them.
        Map memberships = new LinkedHashMap<>();
        for (Iterator keyIterator = keySequence.iterator(); keyIterator.hasNext();) {
            Object docId = keyIterator.next();
            JSONArray folderIdArray = membershipsObj.getJSONArray((String) docId);
            IntRangeValue range = Ranges.until(0, folderIdArray.length());
            ArrayList folderIds = new ArrayList<>(CollectionUtils.sizeOrDefault(range, 10));
            Iterator indexIterator = range.iterator();
            while (true) {
                IntRangeIterator indices = (IntRangeIterator) indexIterator;
                if (!indices.hasMore) {
                    break;
                }
                folderIds.add(folderIdArray.getString(indices.nextInt()));
            }
            // Folder ids are collected into a set, so a repeated id appears once.
            memberships.put(docId, CollectionHelper.toSet(folderIds));
        }
        JSONArray trashedArray = obj.optJSONArray("trashed");
        // A missing trashed array reads as the shared empty list.
        List trashed = trashedArray != null
                ? mapObjects(trashedArray,
                new FunctionRef(1, this, MendeleySyncJson.class, "documentFromJson",
                "documentFromJson(Lorg/json/JSONObject;)Lcom/example/mendeley/mendeley/MendeleyClient$RemoteDocument;",
                0, 26)) : EmptyLists.INSTANCE;
        JSONObject progressObj = obj.optJSONObject("membershipProgress");
        MembershipProgress progress = null;
        Object parsed = null;
        if (progressObj != null) {
            MendeleySyncJson codec = SyncStateStore.codec;
            Object result;
            try {
                // A decoding failure is caught as a FailureResult instead of propagating.
                result = MembershipProgressJson.fromJson(progressObj);
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
            // An unreadable progress object reads back as no progress.
            if (!(result instanceof FailureResult)) {
                parsed = result;
            }
            progress = (MembershipProgress) parsed;
        }
        // A missing count reads as 0. This matches the writer, which writes only positive counts,
        // so a stored 0 or a negative count also reads back as 0.
        int documentFields = obj.optInt("documentFields", 0);
        return new LibrarySyncState(encodedQuery, syncedAt, documents, folders, memberships, trashed, progress, documentFields);
    }

    /**
     * The cast to T is erased at runtime, so any Throwable is thrown unchanged. Callers write
     * throw sneakyThrow(e) where a value or a throw is expected.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
