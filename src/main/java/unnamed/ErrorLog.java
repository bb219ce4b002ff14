package unnamed;

import android.util.Log;

/**
 * Reports of things gone wrong. The report methods (log, logError, report, reportError, warn, q,
 * writeFailed, missingName) write a logcat line and return, so the caller goes on with its
 * fallback. The failure methods (fail, illegalState, illegalArgument, illegalStateWith,
 * failForKey, rangeError, raise) throw.
 */
public final class ErrorLog {
    /** The logcat tag of every report. */
    private static final String TAG = "Bradania";

    private ErrorLog() {
    }

    /** Logs a failed operation as an error. */
    public static void log(String message) {
        Log.e(TAG, message);
    }

    /** Logs an error. */
    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** Logs an error found while working on a request. */
    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    /** Logs a write that did not happen. */
    public static void writeFailed(String message) {
        Log.e(TAG, message);
    }

    /** Logs a warning. */
    public static void warn(String message) {
        Log.w(TAG, message);
    }

    /** Logs a warning. */
    public static void report(String message) {
        Log.w(TAG, message);
    }

    /** Logs prefix followed by the value it is about, as a warning. */
    public static void report(Object value, String prefix) {
        Log.w(TAG, prefix + value);
    }

    /** Logs a value asked for where it is not available, as a warning. */
    public static void q(String message) {
        Log.w(TAG, message);
    }

    /** Logs a class that has no name to store, as a warning. */
    public static void missingName(String message) {
        Log.w(TAG, message);
    }

    /** Throws IllegalStateException with message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException with message. */
    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /** Throws IllegalStateException with prefix followed by value. */
    public static void illegalStateWith(Object value, String prefix) {
        throw new IllegalStateException(prefix + value);
    }

    /** Throws IllegalArgumentException with message. */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Throws IllegalArgumentException for a value that can't be stored under a key; the message
     * is the five parts joined.
     */
    public static void failForKey(String prefix, String typeName, String middle, String key, char end) {
        throw new IllegalArgumentException(prefix + typeName + middle + key + end);
    }

    /**
     * Throws IllegalArgumentException for an empty range (maximum below minimum); the message is
     * the five parts joined.
     */
    public static void rangeError(String prefix, Object maximum, String middle, Object minimum, char end) {
        throw new IllegalArgumentException(prefix + maximum + middle + minimum + end);
    }

    /** Throws IndexOutOfBoundsException with message. */
    public static void raise(String message) {
        throw new IndexOutOfBoundsException(message);
    }
}
