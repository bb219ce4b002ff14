// Stands in for androidx.work.Logger under its minified name: f() is Logger.get(), a is debug, e is
// error, j is warning. It hands on to WorkManager's logger.
package unnamed;

import androidx.work.Logger;

/** WorkManager's logger. */
public final class v63 {
    private static final v63 INSTANCE = new v63();

    private v63() {
    }

    /** The logger. */
    public static v63 f() {
        return INSTANCE;
    }

    /** Logs message at debug level under tag. */
    public void a(String tag, String message) {
        Logger.get().debug(tag, message);
    }

    /** Logs message with error at error level under tag. */
    public void e(String tag, Throwable error, String message) {
        Logger.get().error(tag, message, error);
    }

    /** Logs message at warning level under tag. */
    public void j(String tag, String message) {
        Logger.get().warning(tag, message);
    }
}
