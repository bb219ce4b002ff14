package unnamed;

import android.net.Uri;

/** File names made from ids that may hold any character, such as a library source id. */
public final class PathNames {
    private PathNames() {
    }

    /** The id percent-encoded for a path segment; a null id (the personal library) is "personal". */
    public static String encode(String id) {
        return id == null ? "personal" : Uri.encode(id);
    }
}
