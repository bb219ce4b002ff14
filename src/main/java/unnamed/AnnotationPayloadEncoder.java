/*
 * Builds a JSON payload keyed by a source content SHA-1 and passes it, with the byte array given
 * to invoke, to a core library call; that call's return value is the result. Kind 0 writes each
 * AnnotationGlyphs entry's local id, positions and optional per-page glyph set. Any other kind
 * writes each AnnotationAnchor's local id, positions and optional exact value. The same glyphs
 * list is read as either element type, so the kind must match what the list holds or the loop's
 * cast fails. Every exception is rethrown unchecked.
 */
package unnamed;

import com.bradania.mendeley.core.BradaniaCore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AnnotationPayloadEncoder implements UnaryFunction {
    public final int kind;
    public final String sourceSha1;
    public final List glyphs;

    public AnnotationPayloadEncoder(AnnotationRepository annotationRepository, String str, List list, int i) {
        this.kind = i;
        this.sourceSha1 = str;
        this.glyphs = list;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            Iterable entries = this.glyphs;
            String sha1 = this.sourceSha1;
            switch (this.kind) {
                case 0: {
                    byte[] bytes = (byte[]) obj;
                    bytes.getClass();
                    BradaniaCore core = BradaniaCore.instance;
                    sha1.getClass();
                    entries.getClass();
                    JSONObject payload = new JSONObject().put("sourceContentSha1", sha1);
                    // The list is pre-sized through sizeOrDefault, with 10 as the default
                    // capacity.
                    ArrayList entryPayloads = new ArrayList<>(CollectionUtils.sizeOrDefault(entries, 10));
                    for (AnnotationGlyphs entry : (Iterable<AnnotationGlyphs>) entries) {
                        JSONObject entryPayload = new JSONObject().put("localId", entry.localId);
                        Iterable positions = entry.positions;
                        ArrayList positionPayloads = new ArrayList<>(CollectionUtils.sizeOrDefault(positions, 10));
                        for (AnnotationPosition position : (Iterable<AnnotationPosition>) positions) {
                            positionPayloads.add(position.toJson());
                        }
                        // JSONObject.put returns the object it was called on. withPositions and
                        // entryPayload are therefore the same object, still being filled in.
                        JSONObject withPositions = entryPayload.put("positions", new JSONArray(positionPayloads));
                        GlyphSet glyphSet = entry.glyphs;
                        Object glyphsPayload;
                        // An entry without a glyph set still gets a "glyphs" key, set to JSON
                        // null, so consumers always find the key.
                        if (glyphSet != null) {
                            JSONObject setPayload = new JSONObject();
                            ArrayList pages = glyphSet.pages;
                            ArrayList pagePayloads = new ArrayList<>(CollectionUtils.sizeOrDefault(pages, 10));
                            int size = pages.size();
                            int i = 0;
                            while (i < size) {
                                Object pageObj = pages.get(i);
                                i++;
                                GlyphPage page = (GlyphPage) pageObj;
                                page.getClass();
                                // Each page becomes an object with count, digest, page number and
                                // a runs array of two-element arrays.
                                JSONObject pagePayload = new JSONObject().put("count", page.count).put("digest", page.digest)
                                        .put("page", page.page);
                                ArrayList runs = page.runs;
                                ArrayList runPayloads = new ArrayList<>(CollectionUtils.sizeOrDefault(runs, 10));
                                int runCount = runs.size();
                                int j = 0;
                                while (j < runCount) {
                                    Object runObj = runs.get(j);
                                    j++;
                                    // Example: a run with first 4 and last 9 is written as [4,
                                    // 10].
                                    hg2 run = (hg2) runObj;
                                    // The end is sent as an exclusive bound.
                                    runPayloads.add(new JSONArray().put(run.first).put(run.last + 1));
                                }
                                JSONObject withRuns = pagePayload.put("runs", new JSONArray(runPayloads));
                                withRuns.getClass();
                                pagePayloads.add(withRuns);
                            }
                            // The set object holds the page array and the set's version under "v".
                            glyphsPayload = setPayload.put("pages", new JSONArray(pagePayloads)).put("v", glyphSet.version);
                            glyphsPayload.getClass();
                        } else {
                            glyphsPayload = JSONObject.NULL;
                        }
                        entryPayloads.add(withPositions.put("glyphs", glyphsPayload));
                    }
                    JSONObject result = payload.put("glyphs", new JSONArray(entryPayloads));
                    result.getClass();
                    // The input bytes and the encoded payload go to the glyph-setting call, and
                    // its result is returned unchanged.
                    return BradaniaCore.annotationsSetGlyphs(bytes, AnnotationRepository.Companion.encode(result));
                }
                default: {
                    byte[] bytes = (byte[]) obj;
                    bytes.getClass();
                    BradaniaCore core = BradaniaCore.instance;
                    sha1.getClass();
                    entries.getClass();
                    JSONObject payload = new JSONObject().put("sourceContentSha1", sha1);
                    ArrayList anchorPayloads = new ArrayList<>(CollectionUtils.sizeOrDefault(entries, 10));
                    for (AnnotationAnchor anchor : (Iterable<AnnotationAnchor>) entries) {
                        JSONObject anchorPayload = new JSONObject().put("localId", anchor.localId);
                        Iterable positions = anchor.positions;
                        ArrayList positionPayloads = new ArrayList<>(CollectionUtils.sizeOrDefault(positions, 10));
                        for (AnnotationPosition position : (Iterable<AnnotationPosition>) positions) {
                            positionPayloads.add(position.toJson());
                        }
                        JSONObject withPositions = anchorPayload.put("positions", new JSONArray(positionPayloads));
                        Object exact = anchor.exact;
                        // A missing exact value is written as JSON null, so every anchor carries
                        // the key.
                        if (exact == null) {
                            exact = JSONObject.NULL;
                        }
                        anchorPayloads.add(withPositions.put("exact", exact));
                    }
                    JSONObject result = payload.put("anchors", new JSONArray(anchorPayloads));
                    result.getClass();
                    // Anchors go to the local-anchors call instead of the glyph call, with the
                    // same bytes-plus-payload arguments.
                    return BradaniaCore.annotationsSetLocalAnchors(bytes, AnnotationRepository.Companion.encode(result));
                }
            }
        } catch (Throwable th) {
            // Checked JSONExceptions from put pass through as they are, without a wrapping
            // exception.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
