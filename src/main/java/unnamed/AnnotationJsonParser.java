/*
 * Turns a JSON byte payload into a flat list of StoredHighlight records, and separately converts
 * summed dimension resources to dp. parseAnnotations decodes the bytes and walks the annotations
 * array. It keeps entries that pass JsonFilters and whose kind is a known annotation type, groups
 * their position rectangles by zero-based page, reads the optional fields once per annotation,
 * then emits one highlight per page. Any exception raised on the way leaves through sneakyThrow
 * unchanged, so JSON errors reach callers without a checked declaration.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AnnotationJsonParser {
    public static final List parseAnnotations(byte[] jsonBytes) {
        try {
            // Fails with NullPointerException on null input before any decoding.
            jsonBytes.getClass();
            JSONObject jsonObject = new JSONObject(new String(jsonBytes, TextCharsets.DEFAULT));
            JSONArray annotationsArray = jsonObject.optJSONArray("annotations");
            if (annotationsArray == null) {
                // A missing or non-array annotations key yields the shared empty list rather than
                // an error.
                return EmptyLists.INSTANCE;
            }

            ArrayList result = new ArrayList();
            int length = annotationsArray.length();

            for (int i = 0; i < length; i++) {
                JSONObject obj = annotationsArray.getJSONObject(i);
                obj.getClass();

                // Entries that fail the filter, carry an unlisted kind or lack a positions array
                // are skipped silently.
                if (JsonFilters.accepts(obj)) {
                    String kind = obj.optString("kind");
                    if (AnnotationSync.INSTANCE.getANNOTATION_TYPES().contains(kind)) {
                        JSONArray positions = obj.optJSONArray("positions");
                        if (positions != null) {
                            // Keys are zero-based page indexes, and insertion order keeps pages in
                            // the order they first appear, which becomes the order of the emitted
                            // highlights.
                            LinkedHashMap pageToRects = new LinkedHashMap();
                            int posLen = positions.length();
                            for (int j = 0; j < posLen; j++) {
                                JSONObject pos = positions.getJSONObject(j);
                                // top_left, bottom_right and page are required: a missing one
                                // throws JSONException, which aborts the whole parse through the
                                // catch below.
                                JSONObject topLeft = pos.getJSONObject("top_left");
                                JSONObject bottomRight = pos.getJSONObject("bottom_right");
                                // Pages in the JSON are one-based; page 1 is stored under key 0.
                                int pageIndex = pos.getInt("page") - 1;

                                Object list = pageToRects.get(pageIndex);
                                if (list == null) {
                                    list = GroupSequence.u(pageToRects, pageIndex);
                                }

                                float left = (float) topLeft.getDouble("x");
                                float top = (float) topLeft.getDouble("y");
                                float right = (float) bottomRight.getDouble("x");
                                float bottom = (float) bottomRight.getDouble("y");

                                ((Collection) list).add(new RectF(left, top, right, bottom));
                            }

                            // optString returns an empty string, not null, for a missing key, so
                            // the requireNonNull checks below do not reject an absent id or kind.
                            String id = obj.optString("id");
                            JSONObject colorObj = obj.optJSONObject("color");
                            int color;
                            if (colorObj != null) {
                                // Packs the components as opaque ARGB: r=255, g=128, b=0 gives
                                // 0xFFFF8000, and a missing component reads as 0.
                                color = 0xFF000000 |
                                        colorObj.optInt("r") << 16 |
                                        colorObj.optInt("g") << 8 |
                                        colorObj.optInt("b");
                            } else {
                                color = AnnotationColors.defaultHighlight;
                            }

                            // hasNoText records whether the key is absent or JSON null, while
                            // textToUse turns an empty string into null; both are passed on.
                            boolean hasNoText = !obj.has("text") || obj.isNull("text");
                            String text = obj.optString("text");
                            String textToUse = text.isEmpty() ? null : text;

                            String comment = null;
                            // Sticky notes never get a comment; for other kinds a blank comment
                            // becomes null.
                            if (!EqualityUtils.areEqual(kind, "sticky_note")) {
                                String rawComment = obj.optString("comment");
                                rawComment.getClass();
                                comment = CharSets.isBlank(rawComment) ? null : rawComment;
                            }

                            String conflictKind = null;
                            // conflictKind is read only when pendingOp equals conflict, and an
                            // empty value becomes null.
                            if (EqualityUtils.areEqual(obj.optString("pendingOp"), "conflict")) {
                                String conflict = obj.optString("conflictKind");
                                conflictKind = conflict.isEmpty() ? null : conflict;
                            }

                            String createdAt = obj.optString("createdAt");
                            String createdAtToUse = createdAt.isEmpty() ? null : createdAt;

                            String mendeleyId = obj.optString("mendeleyId");
                            String mendeleyIdToUse = mendeleyId.isEmpty() ? null : mendeleyId;

                            String authorProfileId = null;
                            // isNull is true for both a missing key and JSON null, so only a
                            // present non-null value is read.
                            if (!obj.isNull("authorProfileId")) {
                                String authorStr = obj.optString("authorProfileId");
                                authorProfileId = authorStr.isEmpty() ? null : authorStr;
                            }

                            JSONObject anchor = obj.optJSONObject("anchor");
                            String blockId = null;
                            if (anchor != null) {
                                String rawBlock = anchor.optString("blockID");
                                if (rawBlock != null) {
                                    blockId = rawBlock.isEmpty() ? null : rawBlock;
                                }
                            }

                            hg2 range = null;
                            if (anchor != null) {
                                JSONObject rangeObj = anchor.optJSONObject("range");
                                if (rangeObj != null) {
                                    int loc = rangeObj.optInt("location", -1);
                                    int len = rangeObj.optInt("length", 0);
                                    // A range needs a non-negative location and a positive length:
                                    // location 10 and length 5 give until(10, 15). The defaults -1
                                    // and 0 make a missing key produce no range.
                                    if (loc >= 0 && len > 0) {
                                        range = IntRangeUtils.until(loc, len + loc);
                                    }
                                }
                            }

                            JSONObject glyphsObj = anchor != null ? anchor.optJSONObject("glyphs") : null;
                            // GlyphParser.parse receives null when there is no anchor or no glyphs
                            // object.
                            Address glyphData = GlyphParser.parse(glyphsObj);

                            // Emits one record per page: an annotation with rectangles on pages 1
                            // and 3 yields two records that share id, colour and text, with pages
                            // 0 and 2 and each page's own rectangles.
                            Iterator it = pageToRects.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry entry = (Map.Entry) it.next();
                                int pageNumber = ((Number) entry.getKey()).intValue();
                                List rects = (List) entry.getValue();

                                StoredHighlight highlight = new StoredHighlight(
                                        Objects.requireNonNull(id),
                                        Objects.requireNonNull(kind),
                                        color,
                                        textToUse,
                                        conflictKind,
                                        pageNumber,
                                        rects,
                                        createdAtToUse,
                                        blockId,
                                        range,
                                        mendeleyIdToUse,
                                        comment,
                                        hasNoText,
                                        glyphData,
                                        authorProfileId,
                                        0x4000
                                );
                                result.add(highlight);
                            }
                        }
                    }
                }
            }

            return result;
        } catch (Throwable thrown) {
            // Every throwable, including JSONException from the required getters, is rethrown as
            // is, so no partial list is returned.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * getDimension yields pixels, and dividing by display density gives dp: a 16dp dimension at
     * density 2.0 reads as 32px and adds 16. An empty list returns 0.
     */
    public static final float sumDimensionsInDp(List dimensionResIds, Resources resources) {
        Iterator iterator = dimensionResIds.iterator();
        float total = 0.0f;
        while (iterator.hasNext()) {
            int resId = ((Number) iterator.next()).intValue();
            float pixelDimen = resources.getDimension(resId);
            float density = resources.getDisplayMetrics().density;
            total += pixelDimen / density;
        }
        return total;
    }

    // Rethrows checked exceptions (such as JSON errors) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
