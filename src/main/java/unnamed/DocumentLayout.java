package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The page layout of a document as a layout file records it: for each page (0-based) its size,
 * the graphic regions on it and the boxes of its text lines. The file is JSON of the form
 * {"pages": [{"page": 0, "width": 595, "height": 842, "regions": [[l, t, r, b], ...],
 * "lines": [[l, t, r, b], ...]}, ...]}, boxes in the page's own units with y growing downward.
 */
public final class DocumentLayout {
    /** The width every page has after normalize. */
    private static final float NORMALIZED_WIDTH = 612.0f;

    /** Page to its graphic regions; only pages whose entry lists regions are keys. */
    public final Map<Integer, List<LayoutBox>> regionsByPage;
    /** Page to its text line boxes; only pages whose entry lists lines are keys. */
    public final Map<Integer, List<LayoutBox>> linesByPage;
    /** Page to its {width, height}. */
    private final Map<Integer, float[]> pageSizes;

    private DocumentLayout(Map<Integer, List<LayoutBox>> regionsByPage, Map<Integer, List<LayoutBox>> linesByPage,
            Map<Integer, float[]> pageSizes) {
        this.regionsByPage = regionsByPage;
        this.linesByPage = linesByPage;
        this.pageSizes = pageSizes;
    }

    /** Reads a layout file. A file that is not layout JSON throws IOException. */
    public static DocumentLayout load(File file) throws IOException {
        String json;
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            json = new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        Map<Integer, List<LayoutBox>> regions = new HashMap<>();
        Map<Integer, List<LayoutBox>> lines = new HashMap<>();
        Map<Integer, float[]> sizes = new HashMap<>();
        try {
            JSONArray pages = new JSONObject(json).getJSONArray("pages");
            for (int i = 0; i < pages.length(); i++) {
                JSONObject entry = pages.getJSONObject(i);
                int page = entry.getInt("page");
                sizes.put(page, new float[] {(float) entry.getDouble("width"), (float) entry.getDouble("height")});
                JSONArray regionArray = entry.optJSONArray("regions");
                if (regionArray != null) {
                    regions.put(page, readBoxes(regionArray));
                }
                JSONArray lineArray = entry.optJSONArray("lines");
                if (lineArray != null) {
                    lines.put(page, readBoxes(lineArray));
                }
            }
        } catch (JSONException e) {
            throw new IOException("Bad layout file " + file, e);
        }
        return new DocumentLayout(Collections.unmodifiableMap(regions), Collections.unmodifiableMap(lines), sizes);
    }

    private static List<LayoutBox> readBoxes(JSONArray array) throws JSONException {
        List<LayoutBox> boxes = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONArray box = array.getJSONArray(i);
            boxes.add(new LayoutBox((float) box.getDouble(0), (float) box.getDouble(1), (float) box.getDouble(2),
                    (float) box.getDouble(3)));
        }
        return Collections.unmodifiableList(boxes);
    }

    /**
     * rect on page, scaled so the page is 612 wide and turned so y grows upward: top becomes the
     * lower value of the box's two edges, still not above bottom. On a page 1224 units wide and
     * 1584 high, (100, 200, 300, 240) becomes (50, 672, 150, 692). A page of unknown size leaves
     * the box as it is.
     */
    public LayoutBox normalize(int page, LayoutBox rect) {
        float[] size = this.pageSizes.get(page);
        if (size == null || size[0] <= 0.0f) {
            return new LayoutBox(rect.left, rect.top, rect.right, rect.bottom);
        }
        float scale = NORMALIZED_WIDTH / size[0];
        float height = size[1];
        return new LayoutBox(rect.left * scale, (height - rect.bottom) * scale, rect.right * scale,
                (height - rect.top) * scale);
    }
}
