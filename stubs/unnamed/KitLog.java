package unnamed;

import android.util.Log;

/** ML Kit's log. */
public final class KitLog {
    private KitLog() {
    }

    /** Logs a warning formatted from format and arg. */
    public static void warn(String format, Object arg) {
        Log.w("MLKit", String.format(format, arg));
    }
}
