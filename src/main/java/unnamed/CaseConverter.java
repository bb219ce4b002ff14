package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Small shared pieces of the app's generated code: int hash steps and toString openings of its
 * value classes, lowercasing, a one-setting preference write, one-property analytics events,
 * formatted string resources and the segments that close one subpath of a vector icon and start
 * the next. Parameters come in the order the callers pass them.
 */
public final class CaseConverter {
    private CaseConverter() {
    }

    // ---- Hash steps: (acc + value) * multiplier. ----

    /** Folds an int field into a running hash. */
    public static int hashInt(int value, int acc, int multiplier) {
        return (acc + Integer.hashCode(value)) * multiplier;
    }

    // ---- toString and message openings: the first two int fields with their labels. ----

    /** A builder holding firstLabel, first, secondLabel, second and nextLabel. */
    public static StringBuilder openBuilder(int first, int second, String firstLabel, String secondLabel, String nextLabel) {
        StringBuilder sb = new StringBuilder(firstLabel);
        sb.append(first);
        sb.append(secondLabel);
        sb.append(second);
        sb.append(nextLabel);
        return sb;
    }

    /** A builder holding label, index and nextLabel: "Index:5, Size:". */
    public static StringBuilder startMessage(String label, int index, String nextLabel) {
        StringBuilder sb = new StringBuilder(label);
        sb.append(index);
        sb.append(nextLabel);
        return sb;
    }

    /** A builder holding label, value and nextLabel. */
    public static StringBuilder startMessage(String label, String value, String nextLabel) {
        return new StringBuilder(label).append(value).append(nextLabel);
    }

    // ---- Text, settings and events. ----

    /** text in lower case by the rules of locale; callers pass the same locale first as well. */
    public static String lowercase(Locale sameLocale, String text, Locale locale) {
        return text.toLowerCase(locale);
    }

    /** Stores value under key and applies the edit. */
    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /** Sends the event name with the one property key = value, as Analytics.recordEvent does. */
    public static void recordSingle(String key, String value, Analytics analytics, String name, int flags) {
        Analytics.recordEvent(analytics, name, java.util.Collections.singletonMap(key, value), flags);
    }

    /** The string resource id formatted with arg. */
    public static String format(int id, Context context, Object arg) {
        return context.getString(id, arg);
    }
}
