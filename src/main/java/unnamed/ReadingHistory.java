package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.time.Instant;
import java.time.format.DateTimeParseException;

import org.json.JSONObject;

/**
 * What the reader remembers of each document, read from the active account's "reading_state"
 * preferences: one JSON object per document id, with lastOpenedAt (ISO-8601 or epoch ms) and
 * lastPageIndex. Nothing is known before the application context is handed over.
 */
public final class ReadingHistory {
    private ReadingHistory() {
    }

    private static JSONObject stateOf(String documentId) {
        Context context = PreferenceHolder.context;
        if (context == null) {
            return null;
        }
        String name = AccountPrefs.joinKey("reading_state", AccountPrefs.getActiveAccountIdOrAnonymous());
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        String text = preferences.getString(documentId, null);
        if (text == null) {
            return null;
        }
        try {
            return new JSONObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    /** When the document was last opened (epoch ms); null when it never was. */
    public static Long lastOpenedAt(String documentId) {
        JSONObject state = stateOf(documentId);
        if (state == null || !state.has("lastOpenedAt")) {
            return null;
        }
        Object value = state.opt("lastOpenedAt");
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        String text = state.optString("lastOpenedAt");
        if (text.isEmpty()) {
            return null;
        }
        try {
            return Instant.parse(text).toEpochMilli();
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** Whether reading went past the first page. */
    public static boolean hasProgress(String documentId) {
        JSONObject state = stateOf(documentId);
        return state != null && state.optInt("lastPageIndex", 0) > 0;
    }
}
