package unnamed;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads paper card data and tells the cards of local documents from the library's. */
public final class CardSupport {
    public static final CardSupport INSTANCE = new CardSupport();

    private CardSupport() {
    }

    /**
     * Whether key belongs to a document that lives only on this device: local is set, or the key is
     * one the library never gave ("local:" and "sample-" ids).
     */
    public static boolean isLocalKey(String key, boolean local) {
        return local || key.startsWith("local:") || key.startsWith("sample-");
    }

    /**
     * The header of a card's data, a JSON object with a numeric "version" and the paper's "key";
     * null when data is not such an object.
     */
    public static CardHeader parse(byte[] data) {
        try {
            JSONObject card = new JSONObject(new String(data, StandardCharsets.UTF_8));
            if (!card.has("version")) {
                return null;
            }
            return new CardHeader(card.optString("key", null), card.getLong("version"));
        } catch (JSONException e) {
            return null;
        }
    }
}
