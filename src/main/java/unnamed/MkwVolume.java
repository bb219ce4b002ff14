package unnamed;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a sidecar's PDF ink in step with the PDF's pages: ink on pages that the PDF no longer has
 * is moved out of the sidecar and handed to a writer that keeps it apart, so it is not lost.
 */
public final class MkwVolume {

    /**
     * The sidecar bytes without the ink of pages past the document's last page. That ink, as
     * {"pdf": [...]}, goes to writeRetired first. Bytes that are not a JSON object, or that hold no
     * such ink, are returned as they are.
     */
    public byte[] update(byte[] sidecarBytes, DrawFunction writeRetired, InkPdfInfo document) {
        JSONObject sidecar;
        try {
            sidecar = new JSONObject(new String(sidecarBytes, StandardCharsets.UTF_8));
        } catch (JSONException e) {
            return sidecarBytes;
        }
        JSONArray pdf = sidecar.optJSONArray("pdf");
        if (pdf == null) {
            return sidecarBytes;
        }
        JSONArray kept = new JSONArray();
        JSONArray retired = new JSONArray();
        for (int index = 0; index < pdf.length(); index++) {
            JSONObject page = pdf.optJSONObject(index);
            if (page != null && page.optInt("pageIndex") >= document.pageCount) {
                retired.put(page);
            } else {
                kept.put(pdf.opt(index));
            }
        }
        if (retired.length() == 0) {
            return sidecarBytes;
        }
        try {
            writeRetired.invoke(new JSONObject().put("pdf", retired).toString().getBytes(StandardCharsets.UTF_8));
            sidecar.put("pdf", kept);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return sidecar.toString().getBytes(StandardCharsets.UTF_8);
    }
}
