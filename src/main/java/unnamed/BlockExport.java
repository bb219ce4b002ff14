package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Describes a reading-mode block for a report: its id, type, level, page and text sizes, no text. */
public final class BlockExport {
    private BlockExport() {
    }

    public static JSONObject describe(ContentBlock block) throws JSONException {
        return new JSONObject().put("id", block.id).put("type", block.type).put("level", block.level).put("page", block.pageNumber)
                .put("textLength", block.text == null ? 0 : block.text.length()).put("hasCaption", block.caption != null);
    }
}
