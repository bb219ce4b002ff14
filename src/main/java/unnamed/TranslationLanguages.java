/*
 * Keeps the fixed list of source languages, each with the regions it suits, and resolves a
 * language tag against it. The list is built once in the static block and never changes
 * afterwards. Its order is the order offered, and it also settles ties: fromTag returns the first
 * exact match and, for a bare language, the first variant listed.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

/** The languages that papers can be translated from. */
public final class TranslationLanguages {
    private static final List<TranslationLanguage> ALL;

    static {
        List<TranslationLanguage> all = new ArrayList<>();
        add(all, "en", "US", "GB", "AU", "CA", "IE", "NZ", "IN", "ZA");
        add(all, "de", "DE", "AT", "CH", "LI");
        add(all, "fr", "FR", "BE", "CA", "CH", "LU");
        add(all, "es", "ES");
        // A region may belong to several languages, such as US here and under en; CA and CH repeat
        // across languages too.
        add(all, "es-419", "MX", "AR", "CO", "CL", "PE", "VE", "EC", "GT", "CU", "BO", "DO", "HN", "PY", "SV",
                "NI", "CR", "PA", "UY", "PR", "US");
        add(all, "pt-BR", "BR");
        add(all, "pt-PT", "PT", "AO", "MZ", "CV", "GW", "ST", "TL");
        add(all, "it", "IT", "CH", "SM");
        add(all, "nl", "NL", "BE", "SR");
        add(all, "pl", "PL");
        add(all, "cs", "CZ");
        add(all, "sv", "SE", "FI");
        add(all, "da", "DK");
        add(all, "nb", "NO");
        add(all, "fi", "FI");
        add(all, "el", "GR", "CY");
        add(all, "hu", "HU");
        add(all, "ro", "RO", "MD");
        add(all, "tr", "TR", "CY");
        add(all, "ru", "RU", "BY", "KZ", "KG");
        add(all, "uk", "UA");
        // Arabic lists no regions, so its region set is empty.
        add(all, "ar");
        add(all, "he", "IL");
        add(all, "fa", "IR", "AF");
        add(all, "hi", "IN");
        add(all, "id", "ID");
        add(all, "vi", "VN");
        add(all, "th", "TH");
        add(all, "ja", "JP");
        add(all, "ko", "KR");
        add(all, "zh-Hans", "CN", "SG");
        add(all, "zh-Hant", "TW", "HK", "MO");
        ALL = Collections.unmodifiableList(all);
    }

    private TranslationLanguages() {
    }

    private static void add(List<TranslationLanguage> all, String tag, String... regions) {
        all.add(new TranslationLanguage(tag, Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(regions)))));
    }

    /** Every language, in the order they are offered. */
    public static List<TranslationLanguage> all() {
        return ALL;
    }

    /**
     * The language with this tag, compared case-insensitively and with "_" read as "-"; a bare
     * language such as "pt" or "zh" gives the first variant of it. Null when none matches.
     */
    public static TranslationLanguage fromTag(String tag) {
        // tag must not be null; "pt_br" becomes "pt-br" and then matches pt-BR exactly in the
        // first loop.
        String wanted = tag.replace('_', '-');
        for (TranslationLanguage language : ALL) {
            if (language.tag.equalsIgnoreCase(wanted)) {
                return language;
            }
        }
        String bare = Locale.forLanguageTag(wanted).getLanguage();
        // Only a bare language goes on: "zh-TW" gives "zh", which differs from the whole tag, so
        // the result is null; an ill-formed tag gives an empty language and null too.
        if (bare.isEmpty() || !bare.equalsIgnoreCase(wanted)) {
            return null;
        }
        // Locale reports languages in lower case, so "PT" arrives here as "pt" and finds pt-BR,
        // listed before pt-PT; "zh" finds zh-Hans.
        for (TranslationLanguage language : ALL) {
            if (Locale.forLanguageTag(language.tag).getLanguage().equals(bare)) {
                return language;
            }
        }
        return null;
    }
}
