package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An account's catalog of fetched PDFs, kept in the SharedPreferences named "sync_catalog" scoped
 * to the account: one string per file id, a JSON object of the rest of its CatalogEntry.
 */
public final class CatalogStore {
    private final Context context;
    private final String userId;

    public CatalogStore(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    /** Stores entry under its file id, replacing an earlier record of that file. */
    public void put(CatalogEntry entry) {
        JSONObject json = new JSONObject();
        try {
            json.put("documentId", entry.documentKey)
                    .put("revision", entry.revision)
                    .put("title", entry.title)
                    .putOpt("displayName", entry.displayName)
                    .put("bundled", entry.bundled)
                    .putOpt("bundleFormat", entry.bundleFormat)
                    // The document's citation catalog, owned by this account (CitationCatalog.findCredentials).
                    .put("catalogId", entry.documentKey)
                    .put("ownerId", this.userId);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        this.context.getSharedPreferences(UserScope.prefsName("sync_catalog", this.userId), 0).edit()
                .putString(entry.id, json.toString())
                .apply();
    }

    /** The entry stored as text under the file id key, or null when text is not such a record. */
    public static CatalogEntry decode(String key, String text) {
        JSONObject json;
        try {
            json = new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
        String documentKey = json.optString("documentId", "");
        if (documentKey.isEmpty()) {
            return null;
        }
        String displayName = json.isNull("displayName") ? null : json.optString("displayName", null);
        Integer bundleFormat = json.has("bundleFormat") && !json.isNull("bundleFormat")
                ? Integer.valueOf(json.optInt("bundleFormat")) : null;
        return new CatalogEntry(key, documentKey, json.optString("revision", ""), json.optString("title", ""),
                displayName, json.optBoolean("bundled", false), bundleFormat);
    }
}
