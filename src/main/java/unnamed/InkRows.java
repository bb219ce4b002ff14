package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the recognised lines that PdfInkIndexer keeps in an ink_pages row's "rows" column. */
public final class InkRows {
    public static final InkRows INSTANCE = new InkRows();

    private InkRows() {
    }

    /** The lines of rows JSON: each one's box, stroke ids, text and other readings. */
    public static List<InkBlock> parse(String json) throws JSONException {
        JSONArray rows = new JSONArray(json);
        List<InkBlock> blocks = new ArrayList<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            JSONArray box = row.getJSONArray("bounds");
            blocks.add(new InkBlock(new InkBounds((float) box.getDouble(0), (float) box.getDouble(1),
                    (float) box.getDouble(2), (float) box.getDouble(3)), strings(row.optJSONArray("strokeIds")),
                    row.optString("text"), strings(row.optJSONArray("alternatives"))));
        }
        return blocks;
    }

    private static List<String> strings(JSONArray array) {
        List<String> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }
}
