package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bradania.mendeley.billing.BillingManager;

import org.json.JSONArray;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The free plan's allowance of documents opened without paying: one document, by its ids, kept in
 * the "purchase_allowance" preferences. Opening the document again, under any of its ids, is
 * free; another document is not.
 */
public final class FreeOpenQuota {
    /** How many documents the free plan opens. */
    public static final int LIMIT = 1;

    static final String KEY = "bradania.purchase.freeOpenedDocumentIDs";

    private FreeOpenQuota() {
    }

    private static SharedPreferences preferences() {
        Context context = BillingManager.INSTANCE.getApp();
        return context.getApplicationContext().getSharedPreferences("purchase_allowance", 0);
    }

    /**
     * Groups of ids, one per document opened free: each entry is a JSON array of a document's id
     * and aliases, stored as a JSON array of such arrays.
     */
    private static List<Set<String>> opened(SharedPreferences preferences) {
        List<Set<String>> documents = new java.util.ArrayList<>();
        String stored = preferences.getString(KEY, null);
        if (stored == null) {
            return documents;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                JSONArray ids = array.optJSONArray(i);
                if (ids == null) {
                    continue;
                }
                Set<String> set = new LinkedHashSet<>();
                for (int j = 0; j < ids.length(); j++) {
                    String id = ids.optString(j, null);
                    if (id != null) {
                        set.add(id);
                    }
                }
                documents.add(set);
            }
        } catch (org.json.JSONException e) {
            // An unreadable entry counts as nothing opened.
        }
        return documents;
    }

    /** True when a document with any of ids was opened free before, or the allowance has room. */
    public static synchronized boolean isAvailable(List<String> ids) {
        List<Set<String>> documents = opened(preferences());
        for (Set<String> document : documents) {
            for (String id : ids) {
                if (document.contains(id)) {
                    return true;
                }
            }
        }
        return documents.size() < LIMIT;
    }

    /** Counts the document as opened free, merging its ids into its entry if it has one. */
    public static synchronized void consume(String id, List<String> aliases) {
        SharedPreferences preferences = preferences();
        List<Set<String>> documents = opened(preferences);
        Set<String> ids = new LinkedHashSet<>();
        ids.add(id);
        ids.addAll(aliases);
        Set<String> entry = null;
        for (Set<String> document : documents) {
            for (String candidate : ids) {
                if (document.contains(candidate)) {
                    entry = document;
                    break;
                }
            }
            if (entry != null) {
                break;
            }
        }
        if (entry == null) {
            documents.add(ids);
        } else {
            entry.addAll(ids);
        }
        JSONArray array = new JSONArray();
        for (Set<String> document : documents) {
            array.put(new JSONArray(document));
        }
        preferences.edit().putString(KEY, array.toString()).apply();
    }
}
