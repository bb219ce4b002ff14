package unnamed;

import android.util.Log;

import kotlin.jvm.functions.Function3;

/**
 * The app's log: each line has an area tag (the logcat tag), a message and a detail such as an
 * exception's class name; an empty detail is left out. Warnings and errors also go to crashHandler
 * while crash reporting is on.
 */
public final class AppLog {
    /**
     * Receives (tag, message, detail) of each warning and error while crash reporting runs; null
     * while it is off.
     */
    public static volatile Function3 crashHandler;

    private AppLog() {
    }

    /** A debug line. */
    public static void d(String tag, String message, String detail) {
        write(Log.DEBUG, tag, message, detail);
    }

    /** An informational line about something that happened. */
    public static void log(String tag, String message, String detail) {
        write(Log.INFO, tag, message, detail);
    }

    /** An informational line. */
    public static void info(String tag, String message, String detail) {
        write(Log.INFO, tag, message, detail);
    }

    /** A warning: something failed and the app went on without it. */
    public static void warn(String tag, String message, String detail) {
        write(Log.WARN, tag, message, detail);
    }

    /** A failed exchange with a server, kept as a warning. */
    public static void record(String tag, String message, String detail) {
        write(Log.WARN, tag, message, detail);
    }

    /** An error. */
    public static void error(String tag, String message, String detail) {
        write(Log.ERROR, tag, message, detail);
    }

    private static void write(int priority, String tag, String message, String detail) {
        String line = detail == null || detail.isEmpty() ? message : message + " · " + detail;
        Log.println(priority, tag, line);
        Function3 handler = crashHandler;
        if (handler != null && priority >= Log.WARN) {
            try {
                handler.invoke(tag, message, detail == null ? "" : detail);
            } catch (RuntimeException ignored) {
                // A failing crash reporter must not break the caller's logging.
            }
        }
    }
}
