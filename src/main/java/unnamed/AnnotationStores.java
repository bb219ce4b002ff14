package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The local document stores of this device, listed in annotation-stores.json in the app's files
 * directory as {"stores": [{"remoteId", "title", "source", "path", "size"}, ...]}.
 */
public final class AnnotationStores {
    public static final AnnotationStores INSTANCE = new AnnotationStores();

    private static final String FILE_NAME = "annotation-stores.json";

    private AnnotationStores() {
    }

    /**
     * The stores in file order. Before the application start has handed over its context, without
     * the file, or when the file is unreadable, the list is empty. An entry without a path is
     * skipped; a missing or empty remoteId reads as null, a missing title as "".
     */
    public static List<StoreRecord> all() {
        Context context = PreferenceHolder.context;
        if (context == null) {
            return Collections.emptyList();
        }
        File file = new File(context.getFilesDir(), FILE_NAME);
        if (!file.isFile()) {
            return Collections.emptyList();
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JSONArray stores = new JSONObject(text).optJSONArray("stores");
            if (stores == null) {
                return Collections.emptyList();
            }
            ArrayList<StoreRecord> records = new ArrayList<>(stores.length());
            for (int i = 0; i < stores.length(); i++) {
                JSONObject store = stores.optJSONObject(i);
                if (store == null) {
                    continue;
                }
                String path = store.optString("path");
                if (path.isEmpty()) {
                    continue;
                }
                String remoteId = store.optString("remoteId");
                records.add(new StoreRecord(store.isNull("remoteId") || remoteId.isEmpty() ? null : remoteId,
                        store.optString("title"), store.optString("source"), path, store.optLong("size", 0L)));
            }
            return records;
        } catch (IOException | JSONException e) {
            AppLog.warn("library", "annotation stores unreadable", e.getClass().getSimpleName());
            return Collections.emptyList();
        }
    }
}
