package unnamed;

import com.bradania.mendeley.core.BradaniaCore;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Counts read from a paper's annotation sidecar, the JSON document that sync merges. */
public final class AnnotationSidecar {
    private AnnotationSidecar() {
    }

    /** The number of entries in the sidecar's "annotations" array; 0 when it has none. */
    public static int countAnnotations(JSONObject sidecar) {
        JSONArray annotations = sidecar.optJSONArray("annotations");
        return annotations == null ? 0 : annotations.length();
    }

    /**
     * The number of local changes the native core would push to the server for this sidecar; -1
     * when the core gives no answer.
     */
    public static int countPendingPushes(JSONObject sidecar) {
        byte[] pending = BradaniaCore.syncPendingPushes(sidecar.toString().getBytes(StandardCharsets.UTF_8));
        if (pending == null) {
            return -1;
        }
        try {
            return new JSONArray(new String(pending, StandardCharsets.UTF_8)).length();
        } catch (JSONException e) {
            return -1;
        }
    }
}
