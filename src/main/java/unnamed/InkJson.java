package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/** Reads an ink sidecar document, whose ink is kept under "pdf" and "reading". */
public final class InkJson {
    private InkJson() {
    }

    /** True when the sidecar holds ink for PDF pages or for reading-mode pages. */
    public static boolean hasStrokes(JSONObject sidecar) {
        JSONArray pdf = sidecar.optJSONArray("pdf");
        JSONArray reading = sidecar.optJSONArray("reading");
        return (pdf != null && pdf.length() != 0) || (reading != null && reading.length() != 0);
    }
}
