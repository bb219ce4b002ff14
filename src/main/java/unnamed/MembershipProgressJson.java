/*
 * Rebuilds a MembershipProgress from its JSON object. The required fields are read with get
 * methods, which throw JSONException when a key is missing; the optional ones are read with opt
 * methods. Each id array becomes an insertion-ordered set through ids.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Reads the "membershipProgress" object that MendeleySyncJson.syncStateToJson writes. */
public final class MembershipProgressJson {
    private MembershipProgressJson() {
    }

    /** walkStartedAt, fetchedFolderIds and isInitialCatalog are required; the rest default to empty or 0. */
    public static MembershipProgress fromJson(JSONObject object) throws JSONException {
        Map filed = new LinkedHashMap<>();
        JSONObject filedObject = object.optJSONObject("locallyFiledIdsByFolder");
        if (filedObject != null) {
            // Folder ids come from the object's own keys, and each value must be an array, or
            // getJSONArray throws.
            for (Iterator<String> keys = filedObject.keys(); keys.hasNext();) {
                String folderId = keys.next();
                filed.put(folderId, ids(filedObject.getJSONArray(folderId)));
            }
        }
        return new MembershipProgress(object.getString("walkStartedAt"), ids(object.getJSONArray("fetchedFolderIds")),
                ids(object.optJSONArray("carriedFolderIds")), filed, object.getBoolean("isInitialCatalog"),
                object.optInt("automaticAttempts", 0));
    }

    private static Set ids(JSONArray array) throws JSONException {
        Set ids = new LinkedHashSet<>();
        // A null array, which optJSONArray returns for a missing key, gives an empty set;
        // duplicate ids collapse to one and keep their first-seen order.
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.getString(i));
        }
        return ids;
    }
}
