package unnamed;

import java.util.Locale;

/** Locale helpers of the language settings. */
public final class LocaleUtil {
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
}
