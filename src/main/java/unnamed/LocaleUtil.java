package unnamed;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Locale helpers of the language settings. */
public final class LocaleUtil {
    /** The path prefix of each language asked for so far, by language code; filled by articleUrl. */
    public static final Map<String, String> localePaths = new ConcurrentHashMap<>();

    private LocaleUtil() {
    }

    /**
     * The name of the language that code (a BCP 47 tag such as "pt-BR") names, written in the
     * language of display; fallback when the tag names no language. Throws
     * IllegalArgumentException for a malformed tag.
     */
    public static String resolve(String code, String fallback, Locale display) {
        Locale locale = new Locale.Builder().setLanguageTag(code).build();
        if (locale.getLanguage().isEmpty()) {
            return fallback;
        }
        return locale.getDisplayName(display);
    }

    /** The lowercase language code of locale, such as "de"; "en" when it names no language. */
    public static String languageTag(Locale locale) {
        String language = locale.getLanguage();
        return language.isEmpty() ? "en" : language.toLowerCase(Locale.ROOT);
    }

    /** The path prefix of a language on the app's web pages: none for English, "/de" for German. */
    public static String localePath(String languageTag) {
        return "en".equals(languageTag) ? "" : "/" + languageTag;
    }

    /**
     * The address of an article of the app's guides in locale's language: path inside the guide
     * guideId, such as "sticky-notes" and "multiple-panels".
     */
    public static String articleUrl(String guideId, String path, Locale locale) {
        String languageTag = languageTag(locale);
        String prefix = localePaths.computeIfAbsent(languageTag, LocaleUtil::localePath);
        return "https://publisher.example" + prefix + "/guides/" + guideId + "/" + path + "/";
    }
}
