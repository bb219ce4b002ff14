// Part of the stand-in for the native core bradania_jni (see NativeCoreStandIn): edits of the
// annotation sidecar (see StandInSync) that add, rename and clean annotations, done with org.json.
package com.bradania.mendeley.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Adds annotations, renames them and takes margin stamps out of their text. */
final class StandInAnnotations {
    private StandInAnnotations() {
    }

    /** Stamps shorter than this are never taken out, as in the app's own stamp cleaning. */
    private static final int MIN_STAMP_LENGTH = 16;

    /**
     * Adds an annotation ({kind, text, color, anchors: [anchor, ...], actorDisplayName, and the
     * caller's extra fields such as positions}) under a new id, queued to be created on the server.
     * Its anchor is the first of "anchors".
     */
    static byte[] add(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject doc = StandInSync.parse(docBytes);
        JSONObject request = StandInSync.json(payload);
        JSONObject annotation = new JSONObject().put("id", NativeCoreStandIn.ulid());
        for (Iterator<String> it = request.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!key.equals("anchors") && !key.equals("actorDisplayName")) {
                annotation.put(key, request.get(key));
            }
        }
        JSONArray anchors = request.optJSONArray("anchors");
        if (anchors != null && anchors.length() > 0) {
            annotation.put("anchor", anchors.getJSONObject(0));
        }
        annotation.put("createdAt", NativeCoreStandIn.now()).put("pendingOp", "create");
        touch(annotation, request);
        doc.getJSONArray("annotations").put(annotation);
        return StandInSync.bytes(doc);
    }

    /** Gives annotations new ids ({renames: [{from, to}]}); a "from" the sidecar does not hold is skipped. */
    static byte[] rename(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject doc = StandInSync.parse(docBytes);
        JSONArray renames = StandInSync.json(payload).getJSONArray("renames");
        JSONArray annotations = doc.getJSONArray("annotations");
        for (int i = 0; i < renames.length(); i++) {
            JSONObject rename = renames.getJSONObject(i);
            String from = rename.getString("from");
            for (int j = 0; j < annotations.length(); j++) {
                JSONObject annotation = annotations.getJSONObject(j);
                if (from.equals(annotation.optString("id"))) {
                    annotation.put("id", rename.getString("to"));
                }
            }
        }
        return StandInSync.bytes(doc);
    }

    /**
     * Takes margin stamps ({stamps: {"<0-based page index>": [text, ...]}, markPending,
     * actorDisplayName}) out of the text of the annotations on those pages; sticky notes, whose
     * text the user wrote, are left alone. Each stamp goes with the white space around it, one
     * space staying between the words on either side. With markPending an edited annotation is
     * queued to be pushed. The sidecar's own bytes come back when nothing was taken out.
     */
    static byte[] takeOutMarginStamps(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject doc = StandInSync.parse(docBytes);
        JSONObject request = StandInSync.json(payload);
        JSONObject stamps = request.getJSONObject("stamps");
        boolean markPending = request.optBoolean("markPending");
        JSONArray annotations = doc.getJSONArray("annotations");
        boolean changed = false;
        for (int i = 0; i < annotations.length(); i++) {
            JSONObject annotation = annotations.getJSONObject(i);
            Object text = annotation.opt("text");
            JSONArray positions = annotation.optJSONArray("positions");
            if ("sticky_note".equals(annotation.optString("kind")) || !(text instanceof String) || positions == null) {
                continue;
            }
            // The stamps of the annotation's pages (positions count pages from 1), longest first.
            Set<String> found = new LinkedHashSet<>();
            for (int j = 0; j < positions.length(); j++) {
                JSONObject position = positions.optJSONObject(j);
                JSONArray texts = position == null ? null : stamps.optJSONArray(Integer.toString(position.optInt("page") - 1));
                for (int k = 0; texts != null && k < texts.length(); k++) {
                    String stamp = texts.optString(k).trim();
                    if (stamp.length() >= MIN_STAMP_LENGTH) {
                        found.add(stamp);
                    }
                }
            }
            List<String> ordered = new ArrayList<>(found);
            ordered.sort((a, b) -> b.length() - a.length());
            String cleaned = (String) text;
            for (String stamp : ordered) {
                cleaned = takeOut(cleaned, stamp);
            }
            if (cleaned.equals(text)) {
                continue;
            }
            annotation.put("text", cleaned);
            if (markPending && annotation.optString("pendingOp").isEmpty()) {
                annotation.put("pendingOp", annotation.optString("mendeleyId").isEmpty() ? "create" : "update");
            }
            touch(annotation, request);
            changed = true;
        }
        return changed ? StandInSync.bytes(doc) : docBytes;
    }

    /** text without each occurrence of stamp and the white space around it. */
    private static String takeOut(String text, String stamp) {
        String out = text;
        int at;
        while ((at = out.indexOf(stamp)) >= 0) {
            int start = at;
            int end = at + stamp.length();
            while (start > 0 && Character.isWhitespace(out.charAt(start - 1))) {
                start--;
            }
            while (end < out.length() && Character.isWhitespace(out.charAt(end))) {
                end++;
            }
            String gap = start == 0 || end == out.length() ? "" : " ";
            out = out.substring(0, start) + gap + out.substring(end);
        }
        return out;
    }

    private static void touch(JSONObject annotation, JSONObject request) throws JSONException {
        annotation.put("modifiedAt", NativeCoreStandIn.now());
        String actor = request.optString("actorDisplayName");
        if (!actor.isEmpty()) {
            annotation.put("modifiedBy", actor);
        }
    }
}
