package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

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
            items.add(MendeleySyncJson.documentFromJson(documents.getJSONObject(i)));
        }
        return new Catalog(items);
    }
}
