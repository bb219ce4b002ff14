// Stands in for androidx.work.Logger under a made-up name; hands on to the real WorkManager logger.
package unnamed;

import androidx.work.Logger;

/** WorkManager's log tag maker, reached under the name the app's WorkManager copy uses. */
public final class WorkLogger {
    private WorkLogger() {
    }

    /** Prefixes the tag as WorkManager does for all its tags. */
    public static String tagWithPrefix(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
