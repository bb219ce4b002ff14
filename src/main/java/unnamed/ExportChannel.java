package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Carries a reader's changes to the copies of its document: each payload sent for a document and a
 * target waits in pending, in order, for the code that delivers it.
 */
public final class ExportChannel {
    /** The payloads waiting, by document key and target name ("key/PDF"), oldest first. */
    public final Map<String, List<ExportPayload>> pending = new LinkedHashMap<>();

    /** Queues payload for target of the document with key documentKey. */
    public synchronized void send(String documentKey, ExportTarget target, ExportPayload payload) {
        String key = documentKey + "/" + target.name();
        List<ExportPayload> queue = this.pending.get(key);
        if (queue == null) {
            queue = new ArrayList<>();
            this.pending.put(key, queue);
        }
        queue.add(payload);
    }
}
