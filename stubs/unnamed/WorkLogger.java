// Stands in for androidx.work.Logger under a made-up name; hands on to the real WorkManager logger.
package unnamed;

import androidx.work.Logger;

/** WorkManager's log tag maker, reached under the name the app's WorkManager copy uses. */
public final class WorkLogger {
    private static final WorkLogger INSTANCE = new WorkLogger();

    private WorkLogger() {
    }

    /** The logger. */
    public static WorkLogger get() {
        return INSTANCE;
    }

    /** Logs message with error at error level under tag. */
    public void error(String tag, Throwable error, String message) {
        Logger.get().error(tag, message, error);
    }

    /** Prefixes the tag as WorkManager does for all its tags. */
    public static String tagWithPrefix(String tag) {
        return Logger.tagWithPrefix(tag);
    }
}
