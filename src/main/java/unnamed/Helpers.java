package unnamed;

import android.content.SharedPreferences;

/** Small helpers of the settings code: a stored flag, and a key of text parts. */
public final class Helpers {
    private Helpers() {
    }

    /** Stores value under key and applies the edit. */
    public static void putBooleanAndApply(SharedPreferences prefs, String key, boolean value) {
        CaseConverter.putBoolean(prefs, key, value);
    }

    /** The three parts joined, e.g. ("/a.pdf", ":", 3) gives "/a.pdf:3". */
    public static String concat(String first, String separator, int last) {
        return first + separator + last;
    }
}
