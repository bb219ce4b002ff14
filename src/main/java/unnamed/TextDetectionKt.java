/*
 * Language detection and citation matching for text. detectLanguage tries, in order, an explicit
 * language, the best LanguageProbe score, an English-dominance test, and finally a fallback for
 * text containing Latin letters. trimRange narrows an inclusive range past trimmable characters at
 * both ends.
 */
package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import kotlin.text.Regex;

public abstract class TextDetectionKt {
    public static final Set nonLatinLanguages;
    public static final Set abbreviations;

    public static final Regex citationPattern;

    static {
        String[] elements = {"ja", "zh", "ko", "ru", "uk", "ar", "th", "hi"};
        nonLatinLanguages = SetFactory.of(elements);

        // Abbreviations are stored lowercase with their trailing dot.
        String[] elements2 = {"al.", "fig.", "figs.", "eq.", "eqs.", "ref.", "refs.", "e.g.", "i.e.", "cf.", "vs.", "approx.", "no.", "vol.", "pp.", "sec.", "ch.", "tab.", "dr.", "mr.", "ms."};
        abbreviations = SetFactory.of(elements2);

        // Matches parenthesised author-year citations such as (Smith et al., 2019a; Jones and Lee
        // 2020, pp. 3-5). Authors start with an uppercase or other letter, and years run from 1600
        // to 2099 with an optional letter. Citations are separated by semicolons, and the escaped
        // characters add alternative parentheses, semicolon and connectors.
        String author = "[\\p{Lu}\\p{Lo}][\\p{L}'\u2019\\-]*";
        String noun = "et\\s+al\\.?";
        String connector = "and";
        String continuation = "(?:\\s+(?:" + noun + "|" + connector + "|" + "&" + "|" + "und" + "|" + "y" + "|" + "et" + "|" + author + "|" + "\u7b49" + "|" + "\u3089" + "|" + "\u4ed6" + "))";
        String authors = author + continuation + "*";
        String years = "(?:1[6-9]|20)\\d{2}[a-z]?(?:,\\s*(?:1[6-9]|20)\\d{2}[a-z]?)*";
        // An optional e.g., see or cf. may precede the authors of each citation.
        String prefixOptional = "(?:e\\.g\\.,?\\s*|see\\s+|cf\\.\\s*)?";
        String pages = "(?:,\\s*(?:p|pp)\\.\\s*[\\d\u2013-]+)?";
        String pair = prefixOptional + authors + ",?\\s*" + years + pages;
        String more = "(?:\\s*[;\uff1b]\\s*" + pair + ")*\\s*";
        String locator = "[(\uff08]\\s*" + pair + more + "[)\uff09]";
        citationPattern = new Regex(locator);
    }

    public static String detectLanguage(String input, String fallback) {
        String text = input.toString();
        String explicit = LanguageProbe.explicitLanguage(text);
        if (explicit != null) {
            return explicit;
        }
        HashMap scores = LanguageProbe.scores(text);
        String language = LanguageProbe.bestLanguage(scores);
        if (language != null) {
            return language;
        }
        String language2 = "en";
        Integer i = (Integer) scores.get("en");
        int n = i != null ? i : 0;
        LinkedHashMap others = new LinkedHashMap();
        for (Map.Entry element : (Set<Map.Entry>) scores.entrySet()) {
            if (!EqualityUtils.equal((String) element.getKey(), "en")) {
                others.put(element.getKey(), element.getValue());
            }
        }
        // A null maximum counts as 0, so with no competing score three English hits suffice.
        Integer i1 = (Integer) CollectionHelper.maxValue((Iterable) others.values());
        int n2 = i1 != null ? i1.intValue() : 0;
        // English wins only with at least 3 hits and 1.5 times the best other language
        boolean isDominant = n >= 3 && n >= n2 * 1.5;
        // For example, en 6 against 4 passes because 6 >= 6.0, while en 5 against 4 fails.
        String language3 = isDominant ? language2 : null;
        if (language3 != null) {
            return language3;
        }
        if (fallback == null) {
            return null;
        }
        // Returns fallback at the first letter below 0x250, which counts as Latin. Text with no
        // such letter, including empty text, gives null.
        CharSequence chars = text;
        int index = 0;
        int size = chars.length();
        while (true) {
            boolean latin = false;
            if (index < size) {
                char ch = chars.charAt(index);
                boolean isLetter = Character.isLetter(ch);
                if (isLetter) {
                    latin = ch < 0x250;
                }
                if (latin) {
                    return fallback;
                }
                index++;
            } else {
                return null;
            }
        }
    }

    /**
     * first and last are inclusive, so last must be below the text length. The start moves past
     * leading trimmable characters, then the exclusive end moves back without crossing the start.
     * For example, '  ab ' with 0..4 gives rangeOf(2, 4).
     */
    public static hg2 trimRange(hg2 range, String text) {
        int start = range.first;
        int endInclusive = range.last;
        int i = start;
        int endExclusive = endInclusive + 1;
        while (i < endExclusive && CharUtils.isTrimmable(text.charAt(i))) {
            i++;
        }
        while (endExclusive > i && CharUtils.isTrimmable(text.charAt(endExclusive - 1))) {
            endExclusive--;
        }
        return MathUtils.rangeOf(i, endExclusive);
    }
}
