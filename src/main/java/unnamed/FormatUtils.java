package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

/**
 * Small shared pieces of the app's generated code: the hash steps and toString endings of its
 * value classes, message and string templates, a string lookup inside a replace group, and the
 * first segment of vector icon paths. Parameters come in the order the callers pass them, which
 * is not always the order the text is built in.
 */
public final class FormatUtils {
    /** A list the confirm button reads before it checks the style; it holds nothing. */
    public static final List items = Collections.emptyList();

    private FormatUtils() {
    }

    // ---- Hash steps: (acc + hash of value) * multiplier; a null value hashes to 0. ----

    private static int step(int valueHash, int acc, int multiplier) {
        return (acc + valueHash) * multiplier;
    }

    /** Folds a long field into a running hash. */
    public static int hashLong(long value, int acc, int multiplier) {
        return step(Long.hashCode(value), acc, multiplier);
    }

    /** Folds a long field into a running hash. */
    public static int mixLong(long value, int acc, int multiplier) {
        return step(Long.hashCode(value), acc, multiplier);
    }

    /** Folds a long field into a running hash. */
    public static int b(long value, int acc, int multiplier) {
        return step(Long.hashCode(value), acc, multiplier);
    }

    /** Folds an object field into a running hash. */
    public static int hashObject(int acc, int multiplier, Object value) {
        return step(Objects.hashCode(value), acc, multiplier);
    }

    /** Folds a list field into a running hash. */
    public static int a(int acc, int multiplier, List value) {
        return step(Objects.hashCode(value), acc, multiplier);
    }

    /** Folds a list field into a running hash. */
    public static int hashList(int acc, int multiplier, List value) {
        return step(Objects.hashCode(value), acc, multiplier);
    }

    /** Folds a list field into a running hash. */
    public static int mixList(int acc, int multiplier, List value) {
        return step(Objects.hashCode(value), acc, multiplier);
    }

    /** Folds a string field into a running hash. */
    public static int d(String value, int acc, int multiplier) {
        return step(Objects.hashCode(value), acc, multiplier);
    }

    /** Folds a string field into a running hash. */
    public static int hashString(String value, int acc, int multiplier) {
        return step(Objects.hashCode(value), acc, multiplier);
    }

    /** Folds a string field into a running hash. */
    public static int hashStep(String value, int acc, int multiplier) {
        return step(Objects.hashCode(value), acc, multiplier);
    }

    /** Folds a string field into a running hash. */
    public static int mixHash(String value, int acc, int multiplier) {
        return step(Objects.hashCode(value), acc, multiplier);
    }

    /** Folds a string field into a running hash. */
    public static int combineHash(String value, int acc, int multiplier) {
        return step(Objects.hashCode(value), acc, multiplier);
    }

    /** Folds a string field into a running hash. */
    public static int hashWith(String value, int acc, int multiplier) {
        return step(Objects.hashCode(value), acc, multiplier);
    }

    // ---- toString endings: append the last field value and the closing text. ----

    /** Appends the last value and end, and returns the finished text. */
    public static String closeWith(StringBuilder sb, boolean value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** Appends the last value and end, and returns the finished text. */
    public static String appendEnd(StringBuilder sb, boolean value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** Appends the last value and end, and returns the finished text. */
    public static String s(StringBuilder sb, boolean value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** Appends the last value and end, and returns the finished text. */
    public static String p(StringBuilder sb, int value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** Appends the last value and end, and returns the finished text. */
    public static String q(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** Appends the last value and end, and returns the finished text. */
    public static String appendLast(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** Appends the last value and end, and returns the finished text. */
    public static String finishText(StringBuilder sb, String value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** Appends the last value and end, and returns the finished text. */
    public static String finish(StringBuilder sb, Object value, String end) {
        return sb.append(value).append(end).toString();
    }

    /** Appends the last two values, each followed by its label, and returns the finished text. */
    public static String finish(StringBuilder sb, Object first, String label, Object second, String end) {
        return sb.append(first).append(label).append(second).append(end).toString();
    }

    /** Appends first, label, second and the label after it. */
    public static void appendAll(StringBuilder sb, Object first, String label, Object second, String nextLabel) {
        sb.append(first).append(label).append(second).append(nextLabel);
    }

    /** Appends the last value and end, and returns the finished text. */
    public static String finish(long value, String end, StringBuilder sb) {
        return sb.append(value).append(end).toString();
    }

    /** Appends first, the label of the next field, second and the label after it. */
    public static void appendPair(StringBuilder sb, boolean first, String label, boolean second, String nextLabel) {
        sb.append(first).append(label).append(second).append(nextLabel);
    }

    // ---- Templates. ----

    /** The two values as text, one after the other. */
    public static String concat(Object a, Object b) {
        return String.valueOf(a) + b;
    }

    /** The three values as text, one after the other. */
    public static String concat(Object a, Object b, Object c) {
        return String.valueOf(a) + b + c;
    }

    /** The four values as text, one after the other. */
    public static String concat(Object a, Object b, Object c, Object d) {
        return String.valueOf(a) + b + c + d;
    }

    /** The five values as text, one after the other. */
    public static String concat(Object a, Object b, Object c, Object d, Object e) {
        return String.valueOf(a) + b + c + d + e;
    }

    /** The four strings one after the other. */
    public static String concat4(String a, String b, String c, String d) {
        return a + b + c + d;
    }

    /** The five strings one after the other. */
    public static String concat5(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** The five strings one after the other. */
    public static String concatAll(String a, String b, String c, String d, String e) {
        return a + b + c + d + e;
    }

    /** prefix followed by value; a null value reads "null". */
    public static String concatNullable(String prefix, String value) {
        return prefix + value;
    }

    /** prefix followed by value. */
    public static String concatInt(int value, String prefix) {
        return prefix + value;
    }

    /** prefix, value and suffix. */
    public static String concatInt(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }

    /** The SQL text: head, the joined conditions and tail. */
    public static String buildQuery(String head, String conditions, String tail) {
        return head + conditions + tail;
    }

    /** open, first, middle, second and close. */
    public static String format(int first, int second, String open, String middle, String close) {
        return open + first + middle + second + close;
    }

    /** prefix, value and suffix. */
    public static String format(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** prefix followed by value. */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    /** open, start, separator, end and close. */
    public static String formatPair(int start, int end, String open, String separator, String close) {
        return open + start + separator + end + close;
    }

    /** prefix, value and suffix. */
    public static String wrap(Object prefix, Object value, Object suffix) {
        return String.valueOf(prefix) + value + suffix;
    }

    /** prefix, count and suffix. */
    public static String wrapNumber(String prefix, int count, String suffix) {
        return prefix + count + suffix;
    }

    /** prefix, value and suffix. */
    public static String m(String prefix, String value, String suffix) {
        return prefix + value + suffix;
    }

    /** The three strings one after the other. */
    public static String joinThree(String a, String b, String c) {
        return a + b + c;
    }

    /** prefix followed by value. */
    public static String withPrefix(String prefix, Object value) {
        return prefix + value;
    }

    /** message followed by value. */
    public static String withNumber(int value, String message) {
        return message + value;
    }

    /** message followed by value. */
    public static String appendNumber(int value, String message) {
        return message + value;
    }

    /** message, first, separator and second: "..., but was 3 < 5". */
    public static String withTwoNumbers(int first, String message, int second, String separator) {
        return message + first + separator + second;
    }

    /** label, major, separator and minor: "protection version 4.2". */
    public static String joinVersion(int major, String label, int minor, String separator) {
        return label + major + separator + minor;
    }

    // ---- Composition. ----

    /**
     * The string resource id, looked up in a replace group of its own with the given key, so
     * that each branch of a choice keeps its own slots.
     */
    public static String groupString(cx1 composer, int key, int id, cx1 lookupComposer, boolean closesNode) {
        composer.b0(key);
        String text = StringResources_androidKt.stringResource(id, lookupComposer.getComposer(), 0);
        composer.p(closesNode);
        return text;
    }

    /** The same lookup as groupString. */
    public static String stringInGroup(cx1 composer, int key, int id, cx1 lookupComposer, boolean closesNode) {
        return groupString(composer, key, id, lookupComposer, closesNode);
    }

    /**
     * Opens and closes the replace group of a when branch that no case matched, and returns the
     * exception the caller throws for it.
     */
    public static NoWhenBranchMatchedException v(int key, cx1 composer, boolean closesNode) {
        composer.b0(key);
        composer.p(closesNode);
        return new NoWhenBranchMatchedException();
    }

    // ---- Text checks. ----

    /** True when words holds text lowercased in locale. */
    public static boolean matchesAny(String text, Locale locale, Set words) {
        return words.contains(text.toLowerCase(locale));
    }

    /** style without leading and trailing whitespace. */
    public static String normalize(String style) {
        return kotlin.text.StringsKt.trim((CharSequence) style).toString();
    }

    // ---- Vector icon paths. ----

    /** A new path starting at (x1, y1) with a line to (x2, y2). */
    public static IconPathBuilder startPathWithLine(float x1, float y1, float x2, float y2) {
        IconPathBuilder path = new IconPathBuilder(2);
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        return path;
    }
}
