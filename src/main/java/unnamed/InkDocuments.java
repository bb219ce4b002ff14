package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The strokes of an ink sidecar ({"pdf": [{"pageIndex": n, "strokes": [{"id": ...}, ...]}, ...]}),
 * grouped by PDF page.
 */
public final class InkDocuments {
    /** Strokes by 0-based page, pages in file order; a page listed twice keeps both lists' strokes. */
    public final Map<Integer, List<InkEntry>> pages;

    private InkDocuments(Map<Integer, List<InkEntry>> pages) {
        this.pages = pages;
    }

    /** Parses sidecar bytes; bytes that are not a JSON object give no pages. */
    public static InkDocuments parse(byte[] bytes) {
        LinkedHashMap<Integer, List<InkEntry>> pages = new LinkedHashMap<>();
        JSONObject sidecar;
        try {
            sidecar = new JSONObject(new String(bytes, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return new InkDocuments(Collections.emptyMap());
        }
        JSONArray pdf = sidecar.optJSONArray("pdf");
        int pageCount = pdf == null ? 0 : pdf.length();
        for (int index = 0; index < pageCount; index++) {
            JSONObject page = pdf.optJSONObject(index);
            JSONArray strokes = page == null ? null : page.optJSONArray("strokes");
            if (strokes == null) {
                continue;
            }
            Integer pageIndex = page.optInt("pageIndex");
            List<InkEntry> entries = pages.get(pageIndex);
            if (entries == null) {
                entries = new ArrayList<>();
                pages.put(pageIndex, entries);
            }
            for (int strokeIndex = 0; strokeIndex < strokes.length(); strokeIndex++) {
                JSONObject stroke = strokes.optJSONObject(strokeIndex);
                if (stroke != null) {
                    entries.add(new InkEntry(stroke.optString("id"), stroke));
                }
            }
        }
        return new InkDocuments(pages);
    }
}
