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
 * The catalogs an account keeps on this device, one file per scope in the account's catalog
 * directory: catalog-personal.json for the personal library (scope "") and catalog-SCOPE.json for
 * a group. Each file holds the scope's documents under "documents", encoded as
 * MendeleySyncJson.documentToJson writes them.
 */
public final class CatalogFiles {
    private final File directory;

    public CatalogFiles(Context context, String accountId) {
        this.directory = AccountPrefs.catalogDir(context, accountId);
    }

    /**
     * The catalog stored for scope, or null when none is. An unreadable file or invalid JSON
     * throws, and so does a document without an id or a title.
     */
    public Catalog load(String scope) throws IOException, JSONException {
        File file = new File(directory, "catalog-" + (scope.isEmpty() ? "personal" : scope) + ".json");
        if (!file.isFile()) {
            return null;
        }
        JSONObject json = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        JSONArray documents = json.optJSONArray("documents");
        if (documents == null) {
            return new Catalog(Collections.emptyList());
        }
        ArrayList<CatalogItem> items = new ArrayList<>(documents.length());
        for (int i = 0; i < documents.length(); i++) {
            items.add(documentFromJson(documents.getJSONObject(i)));
        }
        return new Catalog(items);
    }

    /**
     * Reads one document the way MendeleySyncJson.documentFromJson does: id and title are
     * required, an absent or empty optional string reads as null, and authors stays "" when
     * absent.
     */
    private static CatalogItem documentFromJson(JSONObject object) throws JSONException {
        String id = object.getString("id");
        String title = object.getString("title");
        Integer year = object.has("year") ? Integer.valueOf(object.getInt("year")) : null;
        String authors = object.optString("authors");
        List<String> authorNames = strings(object.optJSONArray("authorNames"));
        List<String> tags = strings(object.optJSONArray("tags"));
        Boolean fileAttached = object.has("fileAttached") ? Boolean.valueOf(object.optBoolean("fileAttached")) : null;
        return new CatalogItem(id, title, year, authors, authorNames, optional(object, "source"),
                object.optBoolean("read"), object.optBoolean("starred"), optional(object, "created"),
                optional(object, "lastModified"), tags, object.optBoolean("authored"), optional(object, "doi"),
                optional(object, "arxiv"), fileAttached, optional(object, "citationKey"), optional(object, "url"));
    }

    private static String optional(JSONObject object, String key) {
        String value = object.optString(key);
        return value.isEmpty() ? null : value;
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        if (array == null) {
            return Collections.emptyList();
        }
        ArrayList<String> list = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }
}
