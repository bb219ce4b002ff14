// Part of the stand-in for the native core bradania_jni (see NativeCoreStandIn): the anchors that
// the app's anchor writers set on the sidecar's annotations, done with org.json.
package com.bradania.mendeley.core;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The anchor of an annotation ("anchor" in the sidecar, see StandInSync) as the anchor writers set
 * it: the structural fields (blockID, sectionPath, range, quote, normalizerVersion,
 * sourceContentSha1), the glyph address "glyphs" and the local anchor "local". An entry for an
 * annotation the sidecar does not hold is skipped. These are local fields: no sync is queued.
 */
final class StandInAnchors {
    private StandInAnchors() {
    }

    /** Sets structural anchors ({anchors: [{localId, anchor}]}): each anchor's fields replace the annotation's. */
    static byte[] setAnchors(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject doc = StandInSync.parse(docBytes);
        JSONArray entries = StandInSync.json(payload).getJSONArray("anchors");
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            JSONObject anchor = anchorOf(doc, entry.getString("localId"), true);
            if (anchor == null) {
                continue;
            }
            JSONObject fields = entry.getJSONObject("anchor");
            for (Iterator<String> it = fields.keys(); it.hasNext(); ) {
                String key = it.next();
                anchor.put(key, fields.get(key));
            }
        }
        return StandInSync.bytes(doc);
    }

    /**
     * Sets glyph addresses ({sourceContentSha1, glyphs: [{localId, positions, glyphs}]}): a null
     * "glyphs" removes the annotation's address.
     */
    static byte[] setGlyphs(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject doc = StandInSync.parse(docBytes);
        JSONArray entries = StandInSync.json(payload).getJSONArray("glyphs");
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            JSONObject glyphs = entry.optJSONObject("glyphs");
            // A removal adds no anchor to an annotation that has none.
            JSONObject anchor = anchorOf(doc, entry.getString("localId"), glyphs != null);
            if (anchor == null) {
                continue;
            }
            if (glyphs == null) {
                anchor.remove("glyphs");
            } else {
                anchor.put("glyphs", glyphs);
            }
        }
        return StandInSync.bytes(doc);
    }

    /**
     * Sets local anchors ({sourceContentSha1, anchors: [{localId, positions, exact}]}): each is kept
     * as the anchor's "local" with the content hash of the PDF it was found in.
     */
    static byte[] setLocalAnchors(byte[] docBytes, byte[] payload) throws JSONException {
        JSONObject doc = StandInSync.parse(docBytes);
        JSONObject request = StandInSync.json(payload);
        String sha1 = request.getString("sourceContentSha1");
        JSONArray entries = request.getJSONArray("anchors");
        for (int i = 0; i < entries.length(); i++) {
            JSONObject entry = entries.getJSONObject(i);
            JSONObject anchor = anchorOf(doc, entry.getString("localId"), true);
            if (anchor == null) {
                continue;
            }
            anchor.put("local", new JSONObject()
                    .put("sourceContentSha1", sha1)
                    .put("positions", entry.getJSONArray("positions"))
                    .put("exact", entry.opt("exact")));
        }
        return StandInSync.bytes(doc);
    }

    /** The anchors of the sidecar's annotations not deleted, in its order: {anchors: [{localId, anchor}]}, as setAnchors takes them. */
    static byte[] anchors(byte[] docBytes) throws JSONException {
        JSONArray annotations = StandInSync.parse(docBytes).getJSONArray("annotations");
        JSONArray out = new JSONArray();
        for (int i = 0; i < annotations.length(); i++) {
            JSONObject annotation = annotations.getJSONObject(i);
            JSONObject anchor = annotation.optJSONObject("anchor");
            if (anchor != null && !"delete".equals(annotation.optString("pendingOp"))) {
                out.put(new JSONObject().put("localId", annotation.optString("id")).put("anchor", anchor));
            }
        }
        return StandInSync.bytes(new JSONObject().put("anchors", out));
    }

    /**
     * The anchor of the annotation localId, added empty when it has none and add is set; null when
     * there is no such annotation, or it has no anchor and add is not set.
     */
    private static JSONObject anchorOf(JSONObject doc, String localId, boolean add) throws JSONException {
        JSONArray annotations = doc.getJSONArray("annotations");
        for (int i = 0; i < annotations.length(); i++) {
            JSONObject annotation = annotations.getJSONObject(i);
            if (localId.equals(annotation.optString("id"))) {
                JSONObject anchor = annotation.optJSONObject("anchor");
                if (anchor == null && add) {
                    anchor = new JSONObject();
                    annotation.put("anchor", anchor);
                }
                return anchor;
            }
        }
        return null;
    }
}
