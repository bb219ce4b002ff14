package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.util.LinkedHashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The reading state of each document, kept in the active account's "reading_state" preferences
 * as one JSON object per document id, the object ReadingHistory reads.
 */
public final class PageStateStore {
    private PageStateStore() {
    }

    private static SharedPreferences preferences() {
        Context context = PreferenceHolder.context;
        if (context == null) {
            return null;
        }
        String name = AccountPrefs.joinKey("reading_state", AccountPrefs.getActiveAccountIdOrAnonymous());
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** The stored state of documentId; an empty row when none is stored or it can't be read. */
    public static PageStateRow load(String documentId) {
        SharedPreferences preferences = preferences();
        String text = preferences == null ? null : preferences.getString(documentId, null);
        if (text == null) {
            return new PageStateRow();
        }
        try {
            JSONObject json = new JSONObject(text);
            Set<Integer> visited = new LinkedHashSet<>();
            JSONArray pages = json.optJSONArray("visitedPages");
            if (pages != null) {
                for (int i = 0; i < pages.length(); i++) {
                    visited.add(pages.getInt(i));
                }
            }
            Long openedAt = millis(json, "lastOpenedAt");
            Long updatedAt = millis(json, "updatedAt");
            return new PageStateRow(json.optInt("pageCount", 0), visited, json.optBoolean("pushed", false),
                    openedAt == null ? 0L : openedAt,
                    json.has("lastPageIndex") ? Integer.valueOf(json.getInt("lastPageIndex")) : null,
                    millis(json, "markedReadAt"),
                    millis(json, "resetAt"),
                    updatedAt == null ? 0L : updatedAt);
        } catch (Exception e) {
            return new PageStateRow();
        }
    }

    /** The instant stored under key as epoch ms; null when absent or not ISO-8601. */
    private static Long millis(JSONObject json, String key) {
        String text = json.optString(key);
        if (text.isEmpty()) {
            return null;
        }
        try {
            return Instant.parse(text).toEpochMilli();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Records page (0-based) of documentId, of pageCount pages, as the page the reader stands on and
     * as visited: DocumentOpener opens there next time, and the library's In progress view lists it.
     */
    public static void recordPage(String documentId, int pageCount, int page) {
        PageStateRow row = load(documentId);
        Set<Integer> visited = new LinkedHashSet<>(row.visited);
        visited.add(page);
        // Mask 0x0C keeps the row's pushed flag and opening time.
        save(documentId, PageStateRow.copy(row, pageCount, visited, 0L, page, System.currentTimeMillis(), 0x0C));
    }

    /** Stores row as the state of documentId; nothing is stored before start-up. */
    public static void save(String documentId, PageStateRow row) {
        SharedPreferences preferences = preferences();
        if (preferences == null) {
            return;
        }
        try {
            JSONObject json = new JSONObject()
                    .put("pageCount", row.pageCount)
                    .put("visitedPages", new JSONArray(row.visited))
                    .put("pushed", row.pushed)
                    .put("lastOpenedAt", Instant.ofEpochMilli(row.openedAt).toString())
                    .put("updatedAt", Instant.ofEpochMilli(row.updatedAt).toString());
            if (row.lastPageIndex != null) {
                json.put("lastPageIndex", row.lastPageIndex.intValue());
            }
            if (row.markedReadAt != null) {
                json.put("markedReadAt", Instant.ofEpochMilli(row.markedReadAt).toString());
            }
            if (row.resetAt != null) {
                json.put("resetAt", Instant.ofEpochMilli(row.resetAt).toString());
            }
            preferences.edit().putString(documentId, json.toString()).apply();
        } catch (Exception e) {
            ErrorLog.warn("reading state save failed");
        }
    }
}
