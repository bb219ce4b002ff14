// Part of the stand-in for the native core bradania_jni (see NativeCoreStandIn): the annotation
// sidecar and its sync with the reference server's annotations, done with org.json.
package com.bradania.mendeley.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The annotation sidecar: {"documentId", "annotations": [...], "suppressedRemoteAnnotationIDs":
 * [...]}. An annotation has its local "id", "kind", "text", "comment", "color" {r,g,b},
 * "positions" [{page (1-based), top_left {x,y}, bottom_right {x,y}}], "anchor", "createdAt", and
 * once synced "mendeleyId", "lastModified" and "ackedRemoteModified". "pendingOp" ("create",
 * "update", "delete" or "conflict", with "conflictKind" "edited", "remoteDeleted" or "duplicate")
 * is what is left to do. Server annotations are the reference server's JSON ("id", "type",
 * "text", "comment", "color", "positions", "last_modified", ...).
 */
final class StandInSync {
    private StandInSync() {
    }

    private static final String ANNOTATIONS = "annotations";
    private static final String SUPPRESSED = "suppressedRemoteAnnotationIDs";
    /** Fields that tie a local annotation to its server copy. */
    private static final String[] REMOTE_FIELDS = {"mendeleyId", "lastModified", "ackedRemoteModified"};
    /** A merge that would remove this many synced annotations, and at least half of them, is not trusted. */
    private static final int DISTRUST_MIN = 10;

    // --- Sidecar --------------------------------------------------

    /** An empty sidecar for the document id. */
    static byte[] empty(String documentId) throws JSONException {
        JSONObject doc = new JSONObject()
                .put("documentId", documentId)
                .put(ANNOTATIONS, new JSONArray())
                .put(SUPPRESSED, new JSONArray());
        return bytes(doc);
    }

    /** The sidecar read from its file's bytes, with its arrays in place; null when undecodable. */
    static byte[] load(byte[] file) throws JSONException {
        return bytes(parse(file));
    }

    /**
     * Deletes {localId}: queued as a delete, which the sync drops at once when the server has no
     * copy; until then restore can bring it back.
     */
    static byte[] delete(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject doc = parse(docBytes);
        JSONObject request = json(payload);
        JSONObject annotation = find(doc, request.getString("localId"));
        if (annotation != null) {
            markDeleted(annotation, request);
        }
        return bytes(doc);
    }

    /** Brings back the deleted {localId}, queued to be pushed again. */
    static byte[] restore(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject doc = parse(docBytes);
        JSONObject request = json(payload);
        JSONObject annotation = find(doc, request.getString("localId"));
        if (annotation != null && "delete".equals(annotation.optString("pendingOp"))) {
            annotation.remove("pendingOp");
            markEdited(annotation);
            touch(annotation, request);
        }
        return bytes(doc);
    }

    /**
     * Sets the text of {localId} ({localId, text}): a sticky note's own text, else the note written
     * on the annotation ("comment"), its "text" being the words it marks.
     */
    static byte[] updateText(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject request = json(payload);
        JSONObject annotation = find(parse(docBytes), request.getString("localId"));
        boolean sticky = annotation != null && "sticky_note".equals(annotation.optString("kind"));
        return edit(docBytes, request, sticky ? "text" : "comment", request.opt("text"));
    }

    /**
     * Moves {localId} ({localId, page: 0-based page index, x, y}) to that page, its positions
     * shifted so that the first one's top-left corner is at (x, y), in the positions' page space.
     */
    static byte[] moveSticky(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject request = json(payload);
        JSONObject annotation = find(parse(docBytes), request.getString("localId"));
        JSONArray positions = annotation == null ? null : annotation.optJSONArray("positions");
        if (positions == null || positions.length() == 0) {
            return docBytes;
        }
        JSONObject corner = positions.getJSONObject(0).getJSONObject("top_left");
        double dx = request.getDouble("x") - corner.getDouble("x");
        double dy = request.getDouble("y") - corner.getDouble("y");
        for (int i = 0; i < positions.length(); i++) {
            JSONObject position = positions.getJSONObject(i).put("page", request.getInt("page") + 1);
            for (String key : new String[] {"top_left", "bottom_right"}) {
                JSONObject point = position.getJSONObject(key);
                point.put("x", point.getDouble("x") + dx).put("y", point.getDouble("y") + dy);
            }
        }
        return edit(docBytes, request, "positions", positions);
    }

    /** The fields of an annotation that a revert takes from the older sidecar. */
    private static final String[] CONTENT_FIELDS = {"kind", "text", "comment", "color", "positions", "anchor"};

    /**
     * Reverts the sidecar to an older one of the same document (container; {action,
     * actorDisplayName}): the annotations it lacks are deleted and its own come back with its
     * content, each change queued to be pushed as by delete and the edits.
     */
    static byte[] revert(byte[] docBytes, byte[] container, byte[] patch) throws JSONException {
        JSONObject doc = parse(docBytes);
        JSONObject request = json(patch);
        JSONArray annotations = doc.getJSONArray(ANNOTATIONS);
        JSONArray older = parse(container).getJSONArray(ANNOTATIONS);
        Set<String> kept = new HashSet<>();
        for (int i = 0; i < older.length(); i++) {
            JSONObject old = older.getJSONObject(i);
            if ("delete".equals(old.optString("pendingOp"))) {
                continue;
            }
            kept.add(old.optString("id"));
            JSONObject annotation = find(doc, old.optString("id"));
            if (annotation == null) {
                annotation = new JSONObject().put("id", old.optString("id")).put("createdAt", old.opt("createdAt"));
                annotations.put(annotation);
            }
            boolean changed = "delete".equals(annotation.optString("pendingOp"));
            for (String field : CONTENT_FIELDS) {
                Object value = old.opt(field);
                if (!String.valueOf(value).equals(String.valueOf(annotation.opt(field)))) {
                    annotation.remove(field);
                    annotation.putOpt(field, value);
                    changed = true;
                }
            }
            if (changed) {
                annotation.remove("pendingOp");
                markEdited(annotation);
                touch(annotation, request);
            }
        }
        for (int i = 0; i < annotations.length(); i++) {
            JSONObject annotation = annotations.getJSONObject(i);
            if (!kept.contains(annotation.optString("id")) && !"delete".equals(annotation.optString("pendingOp"))) {
                markDeleted(annotation, request);
            }
        }
        return bytes(doc);
    }

    /** Sets the colour of {localId} ({localId, color: {r, g, b}}). */
    static byte[] setColor(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject request = json(payload);
        return edit(docBytes, request, "color", request.getJSONObject("color"));
    }

    private static byte[] edit(byte[] docBytes, JSONObject request, String field, Object value)
            throws JSONException {
        JSONObject doc = parse(docBytes);
        JSONObject annotation = find(doc, request.getString("localId"));
        if (annotation == null || "delete".equals(annotation.optString("pendingOp"))) {
            return bytes(doc);
        }
        annotation.put(field, value == null ? JSONObject.NULL : value);
        markEdited(annotation);
        touch(annotation, request);
        return bytes(doc);
    }

    /**
     * Settles a conflict ({localId, choice: "keepLocal" or "keepRemote"}). The third argument, a
     * key of the caller's, is not needed here.
     */
    static byte[] resolve(byte[] docBytes, byte[] payload, byte[] key) throws JSONException {
        JSONObject doc = parse(docBytes);
        JSONObject request = json(payload);
        String localId = request.getString("localId");
        boolean keepLocal = "keepLocal".equals(request.getString("choice"));
        JSONArray annotations = doc.getJSONArray(ANNOTATIONS);
        int index = indexOf(annotations, localId);
        if (index < 0) {
            return bytes(doc);
        }
        JSONObject annotation = annotations.getJSONObject(index);
        if (!"conflict".equals(annotation.optString("pendingOp"))) {
            return bytes(doc);
        }
        String kind = annotation.optString("conflictKind");
        JSONObject remote = annotation.optJSONObject("remote");
        annotation.remove("conflictKind");
        annotation.remove("remote");
        annotation.remove("duplicateOf");
        if ("remoteDeleted".equals(kind)) {
            if (keepLocal) {
                // Restored: pushed again as a new server annotation.
                for (String field : REMOTE_FIELDS) {
                    annotation.remove(field);
                }
                annotation.put("pendingOp", "create");
            } else {
                annotations.remove(index);
            }
        } else if ("duplicate".equals(kind)) {
            if (keepLocal) {
                annotation.remove("pendingOp");
            } else {
                annotation.put("pendingOp", "delete");
            }
        } else if (keepLocal) {
            annotation.put("pendingOp", "update");
            if (remote != null) {
                annotation.put("ackedRemoteModified", remote.optString("last_modified"));
            }
        } else {
            if (remote != null) {
                takeRemote(annotation, remote);
            }
            annotation.remove("pendingOp");
        }
        touch(annotation, request);
        return bytes(doc);
    }

    // --- Sync -----------------------------------------------------

    /**
     * Applies one sync command and answers {"doc": the new sidecar as text, "changed"}. Commands:
     * markSynced {localId, remoteId, lastModified?}, adoptRemoteID {localId, remoteId},
     * suppressRemoteID {remoteId}, markDeletePushed {localId}.
     */
    static byte[] apply(byte[] docBytes, byte[] commandBytes) throws JSONException {
        JSONObject doc = parse(docBytes);
        String before = doc.toString();
        JSONObject command = json(commandBytes);
        String op = command.getString("op");
        JSONArray annotations = doc.getJSONArray(ANNOTATIONS);
        switch (op) {
            case "markSynced": {
                JSONObject annotation = find(doc, command.getString("localId"));
                if (annotation != null) {
                    annotation.put("mendeleyId", command.getString("remoteId"));
                    String modified = command.optString("lastModified");
                    if (!modified.isEmpty()) {
                        annotation.put("lastModified", modified);
                        annotation.put("ackedRemoteModified", modified);
                    }
                    // A delete still has to be pushed; a create or update is done.
                    String pending = annotation.optString("pendingOp");
                    if ("create".equals(pending) || "update".equals(pending)) {
                        annotation.remove("pendingOp");
                    }
                }
                break;
            }
            case "adoptRemoteID": {
                JSONObject annotation = find(doc, command.getString("localId"));
                if (annotation != null) {
                    annotation.put("mendeleyId", command.getString("remoteId"));
                }
                break;
            }
            case "suppressRemoteID":
                suppress(doc, command.getString("remoteId"));
                break;
            case "markDeletePushed": {
                int index = indexOf(annotations, command.getString("localId"));
                if (index >= 0) {
                    String mendeleyId = annotations.getJSONObject(index).optString("mendeleyId");
                    if (!mendeleyId.isEmpty()) {
                        suppress(doc, mendeleyId);
                    }
                    annotations.remove(index);
                }
                break;
            }
            default:
                throw new IllegalArgumentException("unknown sync op " + op);
        }
        String after = doc.toString();
        return bytes(new JSONObject().put("doc", after).put("changed", !after.equals(before)));
    }

    /** The POST /annotations body for the local annotation {localId, documentId, filehash}. */
    static byte[] createBody(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject doc = parse(docBytes);
        JSONObject request = json(payload);
        JSONObject annotation = require(doc, request.getString("localId"));
        JSONObject body = content(annotation);
        body.put("document_id", request.getString("documentId"));
        String filehash = request.optString("filehash");
        if (!filehash.isEmpty()) {
            body.put("filehash", filehash);
        }
        body.put("privacy_level", "private");
        return bytes(body);
    }

    /** The PATCH /annotations/{mendeleyId} body for the local annotation {localId}. */
    static byte[] updateBody(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject doc = parse(docBytes);
        JSONObject annotation = require(doc, json(payload).getString("localId"));
        return bytes(content(annotation));
    }

    /**
     * The changes to push: [{op: "create" | "update" | "delete", localId, mendeleyId?}], in the
     * sidecar's order. Conflicts wait for the user and are not listed.
     */
    static byte[] pendingPushes(byte[] docBytes) throws JSONException {
        JSONObject doc = parse(docBytes);
        JSONArray annotations = doc.getJSONArray(ANNOTATIONS);
        JSONArray out = new JSONArray();
        for (int i = 0; i < annotations.length(); i++) {
            JSONObject annotation = annotations.getJSONObject(i);
            String op = annotation.optString("pendingOp");
            if (!op.equals("create") && !op.equals("update") && !op.equals("delete")) {
                continue;
            }
            JSONObject change = new JSONObject().put("op", op).put("localId", annotation.optString("id"));
            String mendeleyId = annotation.optString("mendeleyId");
            if (!mendeleyId.isEmpty()) {
                change.put("mendeleyId", mendeleyId);
            }
            out.put(change);
        }
        return bytes(out);
    }

    /**
     * The server copies to delete for each local delete: [{localId, remoteIds}]. The linked copy
     * comes first; an annotation never linked takes the server's unlinked copies of the same
     * content (pushed by an attempt whose answer was lost).
     */
    static byte[] planDeletes(byte[] docBytes, byte[] remoteBytes) throws JSONException {
        JSONObject doc = parse(docBytes);
        JSONArray remote = remoteArray(remoteBytes);
        JSONArray annotations = doc.getJSONArray(ANNOTATIONS);
        Set<String> linked = linkedIds(annotations);
        Set<String> suppressed = stringSet(doc.optJSONArray(SUPPRESSED));
        Set<String> remoteIds = new HashSet<>();
        for (int i = 0; i < remote.length(); i++) {
            remoteIds.add(remote.getJSONObject(i).optString("id"));
        }
        Set<String> claimed = new HashSet<>();
        JSONArray out = new JSONArray();
        for (int i = 0; i < annotations.length(); i++) {
            JSONObject annotation = annotations.getJSONObject(i);
            if (!"delete".equals(annotation.optString("pendingOp"))) {
                continue;
            }
            JSONArray ids = new JSONArray();
            String mendeleyId = annotation.optString("mendeleyId");
            if (!mendeleyId.isEmpty()) {
                if (remoteIds.contains(mendeleyId)) {
                    ids.put(mendeleyId);
                }
            } else {
                String print = fingerprint(annotation, "kind");
                for (int j = 0; j < remote.length(); j++) {
                    JSONObject copy = remote.getJSONObject(j);
                    String id = copy.optString("id");
                    if (!linked.contains(id) && !suppressed.contains(id) && !claimed.contains(id)
                            && print.equals(fingerprint(copy, "type"))) {
                        ids.put(id);
                        claimed.add(id);
                    }
                }
            }
            out.put(new JSONObject().put("localId", annotation.optString("id")).put("remoteIds", ids));
        }
        return bytes(out);
    }

    /**
     * Merges the server's annotations into the sidecar and answers {"doc", "merged" (local
     * annotations added, changed or removed from the server), "conflicts", "pullDistrusted"}.
     * Suppressed server ids are left out. A server copy changed since it was last seen replaces
     * an unchanged local one; with local changes too it becomes an "edited" conflict. A synced
     * annotation gone from the server goes too, unless it has local changes ("remoteDeleted"
     * conflict) or the pull would remove most of many synced annotations (pullDistrusted, and
     * nothing is removed).
     */
    static byte[] mergeRemote(byte[] docBytes, byte[] remoteBytes) throws JSONException {
        JSONObject doc = parse(docBytes);
        JSONArray remote = remoteArray(remoteBytes);
        JSONArray annotations = doc.getJSONArray(ANNOTATIONS);
        Set<String> suppressed = stringSet(doc.optJSONArray(SUPPRESSED));
        Map<String, JSONObject> byMendeleyId = new HashMap<>();
        for (int i = 0; i < annotations.length(); i++) {
            JSONObject annotation = annotations.getJSONObject(i);
            String mendeleyId = annotation.optString("mendeleyId");
            if (!mendeleyId.isEmpty()) {
                byMendeleyId.put(mendeleyId, annotation);
            }
        }
        int merged = 0;
        int conflicts = 0;
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < remote.length(); i++) {
            JSONObject copy = remote.getJSONObject(i);
            String remoteId = copy.optString("id");
            if (remoteId.isEmpty() || suppressed.contains(remoteId)) {
                continue;
            }
            seen.add(remoteId);
            String remoteModified = copy.optString("last_modified");
            JSONObject local = byMendeleyId.get(remoteId);
            if (local == null) {
                if (unlinkedLike(annotations, copy, "delete") != null) {
                    // The copy of a local delete never linked: planDeletes removes it, so it is not pulled.
                    continue;
                }
                JSONObject unsent = unlinkedLike(annotations, copy, "create");
                if (unsent != null) {
                    // A create whose answer was lost: link it instead of pulling a second copy.
                    unsent.put("mendeleyId", remoteId);
                    unsent.put("lastModified", remoteModified);
                    unsent.put("ackedRemoteModified", remoteModified);
                    unsent.remove("pendingOp");
                    byMendeleyId.put(remoteId, unsent);
                    continue;
                }
                JSONObject pulled = new JSONObject().put("id", NativeCoreStandIn.ulid());
                takeRemote(pulled, copy);
                String created = copy.optString("created");
                if (!created.isEmpty()) {
                    pulled.put("createdAt", created);
                }
                String profile = copy.optString("profile_id");
                if (!profile.isEmpty()) {
                    pulled.put("authorProfileId", profile);
                }
                JSONObject twin = linkedTwin(annotations, copy);
                if (twin != null) {
                    pulled.put("pendingOp", "conflict").put("conflictKind", "duplicate")
                            .put("duplicateOf", twin.optString("id"));
                    conflicts++;
                }
                annotations.put(pulled);
                byMendeleyId.put(remoteId, pulled);
                merged++;
                continue;
            }
            String pending = local.optString("pendingOp");
            if ("delete".equals(pending)) {
                continue;
            }
            String acked = local.optString("ackedRemoteModified");
            if (acked.isEmpty()) {
                acked = local.optString("lastModified");
            }
            boolean remoteChanged = !remoteModified.equals(acked);
            if ("conflict".equals(pending)) {
                if (remoteChanged && "edited".equals(local.optString("conflictKind"))) {
                    local.put("remote", copy);
                }
                conflicts++;
                continue;
            }
            if (!remoteChanged) {
                continue;
            }
            if (pending.isEmpty()) {
                takeRemote(local, copy);
                merged++;
            } else if (sameContent(local, copy)) {
                local.put("lastModified", remoteModified).put("ackedRemoteModified", remoteModified);
                local.remove("pendingOp");
            } else {
                local.put("pendingOp", "conflict").put("conflictKind", "edited").put("remote", copy);
                conflicts++;
            }
        }
        // Synced annotations whose server copy is gone.
        List<Integer> gone = new ArrayList<>();
        int synced = 0;
        for (int i = 0; i < annotations.length(); i++) {
            JSONObject annotation = annotations.getJSONObject(i);
            String mendeleyId = annotation.optString("mendeleyId");
            if (mendeleyId.isEmpty() || suppressed.contains(mendeleyId)) {
                continue;
            }
            String pending = annotation.optString("pendingOp");
            if (pending.isEmpty()) {
                synced++;
            }
            if (!seen.contains(mendeleyId) && !"delete".equals(pending)) {
                gone.add(i);
            }
        }
        int removable = 0;
        for (int index : gone) {
            if (annotations.getJSONObject(index).optString("pendingOp").isEmpty()) {
                removable++;
            }
        }
        boolean distrusted = removable >= DISTRUST_MIN && removable * 2 >= synced;
        if (!distrusted) {
            for (int k = gone.size() - 1; k >= 0; k--) {
                int index = gone.get(k);
                JSONObject annotation = annotations.getJSONObject(index);
                String pending = annotation.optString("pendingOp");
                if (pending.isEmpty()) {
                    annotations.remove(index);
                    merged++;
                } else if (!"conflict".equals(pending) || !"remoteDeleted".equals(annotation.optString("conflictKind"))) {
                    annotation.put("pendingOp", "conflict").put("conflictKind", "remoteDeleted");
                    annotation.remove("remote");
                    conflicts++;
                } else {
                    conflicts++;
                }
            }
        }
        return bytes(new JSONObject()
                .put("doc", doc.toString())
                .put("merged", merged)
                .put("conflicts", conflicts)
                .put("pullDistrusted", distrusted));
    }

    // --- Helpers --------------------------------------------------

    /** The sidecar of bytes, with "annotations" and "suppressedRemoteAnnotationIDs" present. */
    static JSONObject parse(byte[] bytes) throws JSONException {
        JSONObject doc = json(bytes);
        JSONArray annotations = doc.optJSONArray(ANNOTATIONS);
        if (annotations == null) {
            doc.put(ANNOTATIONS, new JSONArray());
        } else {
            for (int i = 0; i < annotations.length(); i++) {
                annotations.getJSONObject(i);
            }
        }
        if (doc.optJSONArray(SUPPRESSED) == null) {
            doc.put(SUPPRESSED, new JSONArray());
        }
        return doc;
    }

    static JSONObject json(byte[] bytes) throws JSONException {
        return new JSONObject(NativeCoreStandIn.text(bytes));
    }

    private static JSONArray remoteArray(byte[] bytes) throws JSONException {
        String text = NativeCoreStandIn.text(bytes).trim();
        JSONArray array = text.startsWith("{")
                ? new JSONObject(text).getJSONArray(ANNOTATIONS)
                : new JSONArray(text);
        for (int i = 0; i < array.length(); i++) {
            array.getJSONObject(i);
        }
        return array;
    }

    static byte[] bytes(Object json) {
        return NativeCoreStandIn.utf8(json.toString());
    }

    private static int indexOf(JSONArray annotations, String localId) throws JSONException {
        for (int i = 0; i < annotations.length(); i++) {
            if (localId.equals(annotations.getJSONObject(i).optString("id"))) {
                return i;
            }
        }
        return -1;
    }

    private static JSONObject find(JSONObject doc, String localId) throws JSONException {
        JSONArray annotations = doc.getJSONArray(ANNOTATIONS);
        int index = indexOf(annotations, localId);
        return index < 0 ? null : annotations.getJSONObject(index);
    }

    private static JSONObject require(JSONObject doc, String localId) throws JSONException {
        JSONObject annotation = find(doc, localId);
        if (annotation == null) {
            throw new IllegalArgumentException("no annotation " + localId);
        }
        return annotation;
    }

    /** Queues annotation to be deleted; a conflict it was in is dropped. */
    private static void markDeleted(JSONObject annotation, JSONObject request) throws JSONException {
        annotation.put("pendingOp", "delete");
        annotation.remove("conflictKind");
        annotation.remove("remote");
        touch(annotation, request);
    }

    /** A synced annotation edited locally is queued as an update; a create stays a create. */
    private static void markEdited(JSONObject annotation) throws JSONException {
        String pending = annotation.optString("pendingOp");
        if (pending.isEmpty()) {
            annotation.put("pendingOp", annotation.optString("mendeleyId").isEmpty() ? "create" : "update");
        }
    }

    private static void touch(JSONObject annotation, JSONObject request) throws JSONException {
        annotation.put("modifiedAt", NativeCoreStandIn.now());
        String actor = request.optString("actorDisplayName");
        if (!actor.isEmpty()) {
            annotation.put("modifiedBy", actor);
        }
    }

    private static void suppress(JSONObject doc, String remoteId) throws JSONException {
        JSONArray suppressed = doc.getJSONArray(SUPPRESSED);
        for (int i = 0; i < suppressed.length(); i++) {
            if (remoteId.equals(suppressed.optString(i))) {
                return;
            }
        }
        suppressed.put(remoteId);
    }

    /** The server fields of a local annotation: type, text, comment, color, positions. */
    private static JSONObject content(JSONObject annotation) throws JSONException {
        JSONObject body = new JSONObject();
        body.put("type", annotation.getString("kind"));
        Object text = annotation.opt("text");
        if (text != null && text != JSONObject.NULL) {
            body.put("text", text.toString());
        }
        Object comment = annotation.opt("comment");
        if (comment != null && comment != JSONObject.NULL) {
            body.put("comment", comment.toString());
        }
        JSONObject color = annotation.optJSONObject("color");
        if (color != null) {
            body.put("color", new JSONObject()
                    .put("r", color.optInt("r")).put("g", color.optInt("g")).put("b", color.optInt("b")));
        }
        JSONArray positions = annotation.optJSONArray("positions");
        if (positions != null) {
            body.put("positions", positions);
        }
        return body;
    }

    /** Copies a server annotation's content and times into a local one. */
    private static void takeRemote(JSONObject local, JSONObject copy) throws JSONException {
        local.put("kind", copy.optString("type"));
        local.put("text", copy.has("text") ? copy.opt("text") : JSONObject.NULL);
        if (copy.has("comment")) {
            local.put("comment", copy.get("comment"));
        } else {
            local.remove("comment");
        }
        if (copy.has("color")) {
            local.put("color", copy.get("color"));
        } else {
            local.remove("color");
        }
        if (copy.has("positions")) {
            local.put("positions", copy.get("positions"));
        } else {
            local.remove("positions");
        }
        local.put("mendeleyId", copy.optString("id"));
        String modified = copy.optString("last_modified");
        local.put("lastModified", modified).put("ackedRemoteModified", modified);
    }

    private static boolean sameContent(JSONObject local, JSONObject copy) {
        return fingerprint(local, "kind").equals(fingerprint(copy, "type"));
    }

    /** A local annotation never linked, waiting for pendingOp, with the server copy's content. */
    private static JSONObject unlinkedLike(JSONArray annotations, JSONObject copy, String pendingOp)
            throws JSONException {
        String print = fingerprint(copy, "type");
        for (int i = 0; i < annotations.length(); i++) {
            JSONObject annotation = annotations.getJSONObject(i);
            if (annotation.optString("mendeleyId").isEmpty()
                    && pendingOp.equals(annotation.optString("pendingOp"))
                    && print.equals(fingerprint(annotation, "kind"))) {
                return annotation;
            }
        }
        return null;
    }

    /** A local annotation linked to another server copy of the same content. */
    private static JSONObject linkedTwin(JSONArray annotations, JSONObject copy) throws JSONException {
        String print = fingerprint(copy, "type");
        for (int i = 0; i < annotations.length(); i++) {
            JSONObject annotation = annotations.getJSONObject(i);
            if (!annotation.optString("mendeleyId").isEmpty()
                    && !"delete".equals(annotation.optString("pendingOp"))
                    && !"conflict".equals(annotation.optString("pendingOp"))
                    && print.equals(fingerprint(annotation, "kind"))) {
                return annotation;
            }
        }
        return null;
    }

    /** Kind, text, colour and rounded positions, as one comparable string. */
    private static String fingerprint(JSONObject annotation, String kindKey) {
        StringBuilder sb = new StringBuilder();
        sb.append(annotation.optString(kindKey)).append('|');
        Object text = annotation.opt("text");
        sb.append(text == null || text == JSONObject.NULL ? "" : text.toString()).append('|');
        JSONObject color = annotation.optJSONObject("color");
        if (color != null) {
            sb.append(color.optInt("r")).append(',').append(color.optInt("g")).append(',').append(color.optInt("b"));
        }
        sb.append('|');
        JSONArray positions = annotation.optJSONArray("positions");
        if (positions != null) {
            for (int i = 0; i < positions.length(); i++) {
                JSONObject p = positions.optJSONObject(i);
                if (p == null) {
                    continue;
                }
                JSONObject tl = p.optJSONObject("top_left");
                JSONObject br = p.optJSONObject("bottom_right");
                sb.append(p.optInt("page")).append(':')
                        .append(round(tl, "x")).append(',').append(round(tl, "y")).append(',')
                        .append(round(br, "x")).append(',').append(round(br, "y")).append(';');
            }
        }
        return sb.toString();
    }

    private static String round(JSONObject point, String key) {
        double value = point == null ? 0 : point.optDouble(key, 0);
        return String.format(Locale.ROOT, "%.2f", value);
    }

    private static Set<String> linkedIds(JSONArray annotations) throws JSONException {
        Set<String> ids = new HashSet<>();
        for (int i = 0; i < annotations.length(); i++) {
            String id = annotations.getJSONObject(i).optString("mendeleyId");
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static Set<String> stringSet(JSONArray array) {
        Set<String> out = new LinkedHashSet<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                out.add(array.optString(i));
            }
        }
        return out;
    }
}
