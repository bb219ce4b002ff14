package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.text.Regex;

/** The common section names of papers, and the lines that carry them standing alone. */
public final class Resources2 {
    /** Keys that start like a section name with a suffix ("introductionand", "references1"). */
    public static final Regex KEY_PREFIX_PATTERN = new Regex(
            "^(abstract|introduction|background|methods?|materials|results|discussion|conclusions?|references|bibliography|acknowledge?ments?|appendix)\\w*$");

    private static final Map<String, String> SECTIONS = new HashMap<>();

    /** Section names in other languages, by key, with the English name each stands for. */
    private static final Map<String, String> LOCALIZED = new HashMap<>();

    static {
        for (String name : Arrays.asList("Abstract", "Introduction", "Background", "Related Work", "Methods", "Method",
                "Materials and Methods", "Methodology", "Experiments", "Results", "Discussion",
                "Results and Discussion", "Conclusion", "Conclusions", "Acknowledgments", "Acknowledgements",
                "References", "Bibliography", "Appendix", "Keywords", "Summary")) {
            SECTIONS.put(toKey(name), name);
        }
        String[][] localized = {
                {"Zusammenfassung", "Abstract"}, {"Einleitung", "Introduction"}, {"Literaturverzeichnis", "References"},
                {"Literatur", "References"}, {"Fazit", "Conclusion"}, {"Danksagung", "Acknowledgments"},
                {"R\u00e9sum\u00e9", "Abstract"}, {"Bibliographie", "References"}, {"R\u00e9f\u00e9rences", "References"},
                {"Remerciements", "Acknowledgments"}, {"Resumen", "Abstract"}, {"Introducci\u00f3n", "Introduction"},
                {"Referencias", "References"}, {"Conclusiones", "Conclusion"}, {"\u6458\u8981", "Abstract"},
                {"\u5f15\u8a00", "Introduction"}, {"\u7ed3\u8bba", "Conclusion"}, {"\u53c2\u8003\u6587\u732e", "References"},
                {"\u306f\u3058\u3081\u306b", "Introduction"}, {"\u7d50\u8ad6", "Conclusion"}, {"\u8b1d\u8f9e", "Acknowledgments"}};
        for (String[] pair : localized) {
            LOCALIZED.put(toKey(pair[0]), pair[1]);
        }
    }

    /** The English section name that text spells in another language; null when it is none. */
    public static String lookup(String text) {
        String bare = text.trim().replaceFirst("^[\\p{Nd}IVX]+(?:\\.\\p{Nd}+)*\\.?\\s+", "");
        return LOCALIZED.get(toKey(bare));
    }

    private Resources2() {
    }

    /** The text in lowercase letters only ("2. Related Work:" gives "relatedwork"). */
    public static String toKey(String text) {
        StringBuilder key = new StringBuilder();
        text.toLowerCase(Locale.ROOT).codePoints().filter(Character::isLetter).forEach(key::appendCodePoint);
        return key.toString();
    }

    /** The common section name text spells, numbered or not; null when it is none. */
    public static String find(String text) {
        String bare = text.trim().replaceFirst("^[\\p{Nd}IVX]+(?:\\.\\p{Nd}+)*\\.?\\s+", "");
        return SECTIONS.get(toKey(bare));
    }

    /**
     * Indexes of the lines that are a common section name standing alone, at least the body size,
     * that are not captions or equations.
     */
    public static SortedRegion e(LayoutBlockClassifier classifier, ArrayList items, ArrayList kinds, float baseSize) {
        List<Integer> headings = new ArrayList<>();
        for (int index = 0; index < items.size(); index++) {
            Item item = (Item) items.get(index);
            Object kind = kinds.get(index);
            if (kind != ParagraphKind.CAPTION && kind != ParagraphKind.EQUATION && item.h >= baseSize
                    && item.c.length() <= 40 && find(item.c) != null) {
                headings.add(index);
            }
        }
        return new SortedRegion(headings);
    }
}
