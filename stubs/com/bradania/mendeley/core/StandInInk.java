// Part of the stand-in for the native core bradania_jni (see NativeCoreStandIn): ink documents,
// their merge and their stored generations, done with org.json.
package com.bradania.mendeley.core;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ink document: {"schema", "id", "pdf": [{pageIndex, strokes: [{id, points, ...}]}],
 * "reading": [pages of reading mode, keyed likewise], "notes": [{id, note, ...}], "tombstones":
 * {removed id: time}, "readingState": {deviceId: {..., updatedAt, lastOpenedAt}}, "paperCard"}.
 * A merge is the union of both sides by id, less what either side's tombstones remove; for one
 * id, the entry with the later "updatedAt" wins, else the first side's.
 */
final class StandInInk {
    private StandInInk() {
    }

    /** Highest schema this stand-in reads, as InkSyncer.schemaVersion says. */
    static final int SCHEMA = 20;
    private static final String[] PAGE_LISTS = {"pdf", "reading"};
    private static final String[] PAGE_KEYS = {"pageIndex", "page", "key", "id", "blockID"};

    /** An empty ink document for the id. */
    static byte[] empty(String id) throws JSONException {
        return StandInSync.bytes(new JSONObject()
                .put("schema", SCHEMA)
                .put("id", id)
                .put("pdf", new JSONArray())
                .put("reading", new JSONArray())
                .put("notes", new JSONArray())
                .put("tombstones", new JSONObject())
                .put("readingState", new JSONObject()));
    }

    /** The ink document as this build reads it; null when undecodable or of a newer schema. */
    static byte[] load(byte[] ink) throws JSONException {
        return StandInSync.bytes(readable(ink));
    }

    /** Both documents merged (see the class comment); the first one's other fields win. */
    static byte[] merge(byte[] first, byte[] second) throws JSONException {
        return StandInSync.bytes(merge(readable(first), readable(second)));
    }

    /**
     * Folds {"generations": [document text, ...]} into one document: {"folded": text, absent when
     * no generation could be read, "unreadable": how many could not}.
     */
    static byte[] foldGenerations(byte[] request) throws JSONException {
        JSONArray generations = StandInSync.json(request).getJSONArray("generations");
        JSONObject folded = null;
        int unreadable = 0;
        for (int i = 0; i < generations.length(); i++) {
            JSONObject doc;
            try {
                doc = readable(NativeCoreStandIn.utf8(generations.getString(i)));
            } catch (JSONException | IllegalArgumentException e) {
                unreadable++;
                continue;
            }
            folded = folded == null ? doc : merge(folded, doc);
        }
        JSONObject out = new JSONObject().put("unreadable", unreadable);
        if (folded != null) {
            out.put("folded", folded.toString());
        }
        return StandInSync.bytes(out);
    }

    /** Adds {"pageIndex", "stroke"} to the strokes of that page of "pdf", which is made when missing. */
    static byte[] addStroke(byte[] ink, byte[] command) throws JSONException {
        JSONObject doc = readable(ink);
        JSONObject add = StandInSync.json(command);
        int pageIndex = add.getInt("pageIndex");
        JSONArray pages = doc.optJSONArray("pdf");
        if (pages == null) {
            pages = new JSONArray();
            doc.put("pdf", pages);
        }
        JSONObject page = null;
        for (int i = 0; i < pages.length() && page == null; i++) {
            if (pages.getJSONObject(i).optInt("pageIndex", -1) == pageIndex) {
                page = pages.getJSONObject(i);
            }
        }
        if (page == null) {
            page = new JSONObject().put("pageIndex", pageIndex).put("strokes", new JSONArray());
            pages.put(page);
        }
        page.getJSONArray("strokes").put(add.getJSONObject("stroke"));
        return StandInSync.bytes(doc);
    }

    /** Removes the stroke {strokeId} from every page and records its tombstone. */
    static byte[] removeStroke(byte[] ink, byte[] command) throws JSONException {
        JSONObject doc = readable(ink);
        String strokeId = StandInSync.json(command).getString("strokeId");
        tombstones(doc).put(strokeId, NativeCoreStandIn.now());
        prune(doc);
        return StandInSync.bytes(doc);
    }

    /** Drops the notes whose "note" reference is listed in {"notes": [reference, ...]}. */
    static byte[] withoutNotes(byte[] ink, byte[] filter) throws JSONException {
        JSONObject doc = readable(ink);
        Set<String> drop = strings(StandInSync.json(filter).getJSONArray("notes"));
        JSONArray notes = doc.optJSONArray("notes");
        if (notes != null) {
            JSONArray kept = new JSONArray();
            for (int i = 0; i < notes.length(); i++) {
                JSONObject note = notes.optJSONObject(i);
                if (note == null || !drop.contains(note.optString("note"))) {
                    kept.put(notes.get(i));
                }
            }
            doc.put("notes", kept);
        }
        return StandInSync.bytes(doc);
    }

    /** Puts {deviceId, state} into the document's "readingState" under the device id. */
    static byte[] setReadingState(byte[] ink, byte[] request) throws JSONException {
        JSONObject doc = readable(ink);
        JSONObject payload = StandInSync.json(request);
        JSONObject states = doc.optJSONObject("readingState");
        if (states == null) {
            states = new JSONObject();
            doc.put("readingState", states);
        }
        states.put(payload.getString("deviceId"), payload.getJSONObject("state"));
        return StandInSync.bytes(doc);
    }

    /**
     * The reading state to carry on with, {"state"}: the latest by "updatedAt" of {"local"} and
     * the document's states of each device; {} when there is none.
     */
    static byte[] foldReadingState(byte[] ink, byte[] query) throws JSONException {
        JSONObject doc = readable(ink);
        JSONObject best = StandInSync.json(query).optJSONObject("local");
        JSONObject states = doc.optJSONObject("readingState");
        if (states != null) {
            for (Iterator<String> it = states.keys(); it.hasNext(); ) {
                JSONObject state = states.optJSONObject(it.next());
                if (state != null && (best == null || later(state, best))) {
                    best = state;
                }
            }
        }
        JSONObject out = new JSONObject();
        if (best != null) {
            out.put("state", best);
        }
        return StandInSync.bytes(out);
    }

    /**
     * Compares the first document with the second: {"same": both hold the same ink, "covered":
     * the second holds everything of the first, "updateOnly": the first adds no stroke, note or
     * tombstone to the second, only changes what it has}.
     */
    static byte[] sameContent(byte[] first, byte[] second) throws JSONException {
        JSONObject a = readable(first);
        JSONObject b = readable(second);
        Map<String, Object> entriesA = entries(a);
        Map<String, Object> entriesB = entries(b);
        boolean covered = true;
        boolean updateOnly = true;
        for (Map.Entry<String, Object> entry : entriesA.entrySet()) {
            Object other = entriesB.get(entry.getKey());
            if (other == null) {
                covered = false;
                if (!entry.getKey().startsWith("state:") && !entry.getKey().equals("paperCard")) {
                    updateOnly = false;
                }
            } else if (!same(entry.getValue(), other)) {
                covered = false;
            }
        }
        boolean same = covered && entriesA.size() == entriesB.size();
        return StandInSync.bytes(new JSONObject()
                .put("same", same)
                .put("covered", covered)
                .put("updateOnly", !covered && updateOnly));
    }

    // --- Merge ----------------------------------------------------

    private static JSONObject merge(JSONObject a, JSONObject b) throws JSONException {
        JSONObject out = new JSONObject(a.toString());
        for (Iterator<String> it = b.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!out.has(key)) {
                out.put(key, b.get(key));
            }
        }
        out.put("schema", Math.max(a.optInt("schema", SCHEMA), b.optInt("schema", SCHEMA)));
        JSONObject tombstones = new JSONObject();
        for (JSONObject side : new JSONObject[] {a, b}) {
            JSONObject t = side.optJSONObject("tombstones");
            if (t == null) {
                continue;
            }
            for (Iterator<String> it = t.keys(); it.hasNext(); ) {
                String id = it.next();
                Object value = t.get(id);
                if (!tombstones.has(id) || compare(value, tombstones.get(id)) > 0) {
                    tombstones.put(id, value);
                }
            }
        }
        out.put("tombstones", tombstones);
        for (String list : PAGE_LISTS) {
            out.put(list, mergePages(a.optJSONArray(list), b.optJSONArray(list)));
        }
        out.put("notes", unionById(a.optJSONArray("notes"), b.optJSONArray("notes")));
        JSONObject states = new JSONObject();
        for (JSONObject side : new JSONObject[] {a, b}) {
            JSONObject s = side.optJSONObject("readingState");
            if (s == null) {
                continue;
            }
            for (Iterator<String> it = s.keys(); it.hasNext(); ) {
                String device = it.next();
                JSONObject state = s.optJSONObject(device);
                JSONObject held = states.optJSONObject(device);
                if (state != null && (held == null || later(state, held))) {
                    states.put(device, state);
                }
            }
        }
        out.put("readingState", states);
        JSONObject cardA = a.optJSONObject("paperCard");
        JSONObject cardB = b.optJSONObject("paperCard");
        if (cardA != null && cardB != null && later(cardB, cardA)) {
            out.put("paperCard", cardB);
        }
        prune(out);
        return out;
    }

    private static JSONArray mergePages(JSONArray a, JSONArray b) throws JSONException {
        Map<String, JSONObject> pages = new LinkedHashMap<>();
        for (JSONArray side : new JSONArray[] {a, b}) {
            if (side == null) {
                continue;
            }
            for (int i = 0; i < side.length(); i++) {
                JSONObject page = side.getJSONObject(i);
                String key = pageKey(page);
                JSONObject held = pages.get(key);
                if (held == null) {
                    pages.put(key, new JSONObject(page.toString()));
                } else {
                    held.put("strokes", unionById(held.optJSONArray("strokes"), page.optJSONArray("strokes")));
                }
            }
        }
        JSONArray out = new JSONArray();
        for (JSONObject page : pages.values()) {
            out.put(page);
        }
        return out;
    }

    /** Entries of both arrays by id (or "note" for notes without one); the later "updatedAt" wins. */
    private static JSONArray unionById(JSONArray a, JSONArray b) throws JSONException {
        Map<String, Object> byId = new LinkedHashMap<>();
        for (JSONArray side : new JSONArray[] {a, b}) {
            if (side == null) {
                continue;
            }
            for (int i = 0; i < side.length(); i++) {
                Object item = side.get(i);
                String id = entryId(item);
                Object held = byId.get(id);
                if (held == null || (item instanceof JSONObject && held instanceof JSONObject
                        && later((JSONObject) item, (JSONObject) held))) {
                    byId.put(id, item);
                }
            }
        }
        JSONArray out = new JSONArray();
        for (Object item : byId.values()) {
            out.put(item);
        }
        return out;
    }

    /** Removes tombstoned strokes and notes, and pages left without strokes. */
    private static void prune(JSONObject doc) throws JSONException {
        JSONObject tombstones = tombstones(doc);
        for (String list : PAGE_LISTS) {
            JSONArray pages = doc.optJSONArray(list);
            if (pages == null) {
                continue;
            }
            JSONArray keptPages = new JSONArray();
            for (int i = 0; i < pages.length(); i++) {
                JSONObject page = pages.getJSONObject(i);
                JSONArray strokes = page.optJSONArray("strokes");
                if (strokes != null) {
                    JSONArray kept = without(strokes, tombstones);
                    if (kept.length() == 0 && strokes.length() > 0) {
                        continue;
                    }
                    page.put("strokes", kept);
                }
                keptPages.put(page);
            }
            doc.put(list, keptPages);
        }
        JSONArray notes = doc.optJSONArray("notes");
        if (notes != null) {
            doc.put("notes", without(notes, tombstones));
        }
    }

    private static JSONArray without(JSONArray items, JSONObject tombstones) throws JSONException {
        JSONArray kept = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null || !tombstones.has(item.optString("id"))) {
                kept.put(items.get(i));
            }
        }
        return kept;
    }

    // --- Helpers --------------------------------------------------

    /** The document of bytes; refused when it is not a JSON object or its schema is newer. */
    private static JSONObject readable(byte[] ink) throws JSONException {
        JSONObject doc = StandInSync.json(ink);
        if (doc.optInt("schema", SCHEMA) > SCHEMA) {
            throw new IllegalArgumentException("ink schema " + doc.optInt("schema") + " is newer than " + SCHEMA);
        }
        return doc;
    }

    private static JSONObject tombstones(JSONObject doc) throws JSONException {
        JSONObject tombstones = doc.optJSONObject("tombstones");
        if (tombstones == null) {
            tombstones = new JSONObject();
            doc.put("tombstones", tombstones);
        }
        return tombstones;
    }

    private static String pageKey(JSONObject page) {
        for (String key : PAGE_KEYS) {
            if (page.has(key)) {
                return key + "=" + page.opt(key);
            }
        }
        return page.toString();
    }

    private static String entryId(Object item) {
        if (item instanceof JSONObject) {
            JSONObject o = (JSONObject) item;
            if (!o.optString("id").isEmpty()) {
                return "id=" + o.optString("id");
            }
            if (!o.optString("note").isEmpty()) {
                return "note=" + o.optString("note");
            }
        }
        return "json=" + item;
    }

    /** Every entry of a document by a key of its own: strokes, notes, tombstones, states, card. */
    private static Map<String, Object> entries(JSONObject doc) throws JSONException {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String list : PAGE_LISTS) {
            JSONArray pages = doc.optJSONArray(list);
            if (pages == null) {
                continue;
            }
            for (int i = 0; i < pages.length(); i++) {
                JSONObject page = pages.getJSONObject(i);
                JSONArray strokes = page.optJSONArray("strokes");
                if (strokes == null) {
                    continue;
                }
                for (int j = 0; j < strokes.length(); j++) {
                    out.put(list + ":" + pageKey(page) + ":" + entryId(strokes.get(j)), strokes.get(j));
                }
            }
        }
        JSONArray notes = doc.optJSONArray("notes");
        if (notes != null) {
            for (int i = 0; i < notes.length(); i++) {
                out.put("notes:" + entryId(notes.get(i)), notes.get(i));
            }
        }
        JSONObject tombstones = doc.optJSONObject("tombstones");
        if (tombstones != null) {
            for (Iterator<String> it = tombstones.keys(); it.hasNext(); ) {
                out.put("tombstone:" + it.next(), Boolean.TRUE);
            }
        }
        JSONObject states = doc.optJSONObject("readingState");
        if (states != null) {
            for (Iterator<String> it = states.keys(); it.hasNext(); ) {
                String device = it.next();
                out.put("state:" + device, states.get(device));
            }
        }
        if (doc.has("paperCard")) {
            out.put("paperCard", doc.get("paperCard"));
        }
        return out;
    }

    private static boolean same(Object a, Object b) throws JSONException {
        if (a instanceof JSONObject && b instanceof JSONObject) {
            JSONObject x = (JSONObject) a;
            JSONObject y = (JSONObject) b;
            if (x.length() != y.length()) {
                return false;
            }
            for (Iterator<String> it = x.keys(); it.hasNext(); ) {
                String key = it.next();
                if (!y.has(key) || !same(x.get(key), y.get(key))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof JSONArray && b instanceof JSONArray) {
            JSONArray x = (JSONArray) a;
            JSONArray y = (JSONArray) b;
            if (x.length() != y.length()) {
                return false;
            }
            for (int i = 0; i < x.length(); i++) {
                if (!same(x.get(i), y.get(i))) {
                    return false;
                }
            }
            return true;
        }
        if (a instanceof Number && b instanceof Number) {
            return ((Number) a).doubleValue() == ((Number) b).doubleValue();
        }
        return String.valueOf(a).equals(String.valueOf(b));
    }

    /** True when a has a later "updatedAt" than b. */
    private static boolean later(JSONObject a, JSONObject b) {
        return compare(a.opt("updatedAt"), b.opt("updatedAt")) > 0;
    }

    /** Orders times given as numbers or as ISO texts; a missing time is the earliest. */
    private static int compare(Object a, Object b) {
        if (a == null || a == JSONObject.NULL) {
            return b == null || b == JSONObject.NULL ? 0 : -1;
        }
        if (b == null || b == JSONObject.NULL) {
            return 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static Set<String> strings(JSONArray array) {
        Set<String> out = new LinkedHashSet<>();
        for (int i = 0; i < array.length(); i++) {
            out.add(array.optString(i));
        }
        return out;
    }
}
