/*
 * Static text helpers: a file-name cleanup for a query, bucketed count tags, and a %s formatter
 * that keeps going when an argument's toString throws.
 */
package unnamed;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

public abstract class TextUtils2 {
    /**
     * Path separators, reserved characters and control characters become spaces, and runs of
     * whitespace collapse to one space; for example, "a/ :b" becomes "a b". The CharSets helpers
     * then shape the text with '.' and a limit of 80. A result with no characters left falls back
     * to "notes".
     */
    public static String sanitizeFileName(String query) {
        query.getClass();
        Pattern compile = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]");
        compile.getClass();
        String replace = compile.matcher(query).replaceAll(" ");
        replace.getClass();

        Pattern compile2 = Pattern.compile("\\s+");
        compile2.getClass();
        String replace2 = compile2.matcher(replace).replaceAll(" ");
        replace2.getClass();

        String replace3 = CharSets.trim(CharSets.take(80, CharSets.trimEnd(CharSets.trim(replace2).toString(), '.'))).toString();
        if (replace3.length() == 0) {
            return "notes";
        }
        return replace3;
    }

    /**
     * Buckets the counts into labels. An i of 1 or less gives "1", 2 to 3 gives "2-3", and higher
     * gives "4+". An i2 below 1 gives "0", followed by the buckets "1-5", "6-20" and "21-100", and
     * anything above 100 gives "100+". Example: i=3 and i2=21 give "2-3" and "21-100".
     */
    public static Map buildTags(String str, int i, int i2) {
        CacheEntry scopeTag = new CacheEntry("scope", str);
        Analytics analytics = Analytics.INSTANCE;
        CacheEntry wordsTag = new CacheEntry("words", i <= 1 ? "1" : i <= 3 ? "2-3" : "4+");
        CacheEntry hitsTag = new CacheEntry("hits", i2 < 1 ? "0" : i2 <= 5 ? "1-5" : i2 <= 20 ? "6-20" : i2 <= 100 ? "21-100" : "100+");
        return MapFactory.of(scopeTag, wordsTag, hitsTag);
    }

    /**
     * Each %s takes the next argument. Surplus arguments are appended as " [a, b]", and any %s
     * left without an argument stays literal. Examples: ("%s-%s", 1) gives "1-%s", and ("x %s", 1,
     * 2, 3) gives "x 1 [2, 3]". The builder reserves 16 extra characters per argument.
     */
    public static String lenientFormat(String str, Object... objArr) {
        int length = objArr.length;
        int length2 = str.length();
        StringBuilder sb = new StringBuilder(length2 + length * 16);
        int i = 0;
        int i2 = 0;
        int length3;
        while (true) {
            length3 = objArr.length;
            if (i >= length3) {
                break;
            }
            int indexOf = str.indexOf("%s", i2);
            if (indexOf == -1) {
                break;
            }
            sb.append(str, i2, indexOf);
            sb.append(lenientToString(objArr[i]));
            i2 = indexOf + 2;
            i++;
        }
        sb.append(str, i2, str.length());
        if (i < length3) {
            String str2 = " [";
            while (i < objArr.length) {
                sb.append(str2);
                sb.append(lenientToString(objArr[i]));
                i++;
                str2 = ", ";
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * A null argument becomes "null". If toString throws an Exception, the failure is logged at
     * WARNING with the class name @ identity-hash label, and a placeholder ending in ">" is
     * returned, so one bad argument cannot break the message.
     */
    public static String lenientToString(Object obj) {
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            String hexString = Integer.toHexString(System.identityHashCode(obj));
            String objectName = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length()).append(name).append("@").append(hexString).toString();

            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            String concat = "Exception during lenientFormat for ".concat(objectName);
            logger.logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", concat, e);
            String name2 = e.getClass().getName();
            StringBuilder sb = new StringBuilder(objectName.length() + 8 + name2.length() + 1);
            c24.F(sb, "<", objectName, " threw ", name2);
            return sb.append(">").toString();
        }
    }
}
