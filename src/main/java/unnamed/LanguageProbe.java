package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Guesses the language of a text, for TextDetectionKt.detectLanguage. */
public final class LanguageProbe {
    /** Common short words of each Latin-script language scored. */
    private static final Map<String, String[]> WORDS = new HashMap<>();

    static {
        WORDS.put("en", new String[]{"the", "and", "of", "to", "is", "in", "that", "with", "for", "are"});
        WORDS.put("de", new String[]{"der", "die", "das", "und", "ist", "nicht", "mit", "ein", "eine", "von"});
        WORDS.put("fr", new String[]{"le", "la", "les", "et", "est", "des", "une", "dans", "que", "pour"});
        WORDS.put("es", new String[]{"el", "los", "las", "y", "es", "una", "del", "que", "por", "para"});
        WORDS.put("it", new String[]{"il", "gli", "e", "che", "della", "di", "un", "una", "per", "sono"});
        WORDS.put("pt", new String[]{"o", "os", "as", "e", "que", "do", "da", "um", "uma", "para"});
        WORDS.put("nl", new String[]{"de", "het", "een", "en", "van", "is", "niet", "met", "dat", "voor"});
    }

    private LanguageProbe() {
    }

    /**
     * The language a non-Latin script in text marks, or null: the first such letter decides, but Han
     * only when no letter of another of these scripts follows (Japanese mixes Han with kana).
     */
    public static String explicitLanguage(String text) {
        boolean han = false;
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            if (!Character.isLetter(ch)) {
                continue;
            }
            Character.UnicodeScript script = Character.UnicodeScript.of(ch);
            switch (script) {
                case HIRAGANA:
                case KATAKANA:
                    return "ja";
                case HANGUL:
                    return "ko";
                case HAN:
                    // Han alone is Chinese; Japanese text shows kana further on.
                    han = true;
                    break;
                case CYRILLIC:
                    return hasUkrainian(text) ? "uk" : "ru";
                case ARABIC:
                    return "ar";
                case THAI:
                    return "th";
                case DEVANAGARI:
                    return "hi";
                default:
                    break;
            }
        }
        return han ? "zh" : null;
    }

    /** Whether text has a letter only Ukrainian Cyrillic uses. */
    private static boolean hasUkrainian(String text) {
        for (int i = 0; i < text.length(); i++) {
            if ("\u0456\u0457\u0454\u0491".indexOf(Character.toLowerCase(text.charAt(i))) >= 0) {
                return true;
            }
        }
        return false;
    }

    /** For each scored language, how many words of text are among its common words. */
    public static HashMap scores(String text) {
        HashMap<String, Integer> scores = new HashMap<>();
        for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}]+")) {
            for (Map.Entry<String, String[]> entry : WORDS.entrySet()) {
                for (String common : entry.getValue()) {
                    if (common.equals(word)) {
                        scores.merge(entry.getKey(), 1, Integer::sum);
                    }
                }
            }
        }
        return scores;
    }

    /**
     * The language other than English with at least 3 hits and 1.5 times every other score, or
     * null (detectLanguage weighs English itself).
     */
    public static String bestLanguage(HashMap scores) {
        for (Map.Entry<String, Integer> entry : ((HashMap<String, Integer>) scores).entrySet()) {
            int n = entry.getValue();
            if (entry.getKey().equals("en") || n < 3) {
                continue;
            }
            boolean dominant = true;
            for (Map.Entry<String, Integer> other : ((HashMap<String, Integer>) scores).entrySet()) {
                if (other != entry && n < other.getValue() * 1.5) {
                    dominant = false;
                }
            }
            if (dominant) {
                return entry.getKey();
            }
        }
        return null;
    }
}
