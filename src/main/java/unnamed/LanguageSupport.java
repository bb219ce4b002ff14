package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/** Which languages the app's on-device translation model handles, and comparing language tags. */
public final class LanguageSupport {
    /** Languages (ISO 639 codes) of the on-device model. */
    private static final Set<String> ON_DEVICE_LANGUAGES = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(
            "en", "de", "fr", "es", "pt", "it", "nl", "pl", "cs", "sv", "da", "nb", "fi", "el", "hu", "ro", "tr",
            "ru", "uk", "ar", "he", "fa", "hi", "id", "vi", "th", "ja", "ko", "zh")));

    private LanguageSupport() {
    }

    /**
     * True when both tags name the same language in the same script, so there is nothing to
     * translate: "pt-BR" and "pt-PT" are the same, "zh-Hans" and "zh-Hant" are not.
     */
    public static boolean isSameLanguage(String first, String second) {
        Locale a = Locale.forLanguageTag(first.replace('_', '-'));
        Locale b = Locale.forLanguageTag(second.replace('_', '-'));
        return a.getLanguage().equals(b.getLanguage()) && a.getScript().equals(b.getScript());
    }

    /** True when the on-device model handles the tag's language. */
    public static boolean hasOnDeviceModel(String tag) {
        String language = Locale.forLanguageTag(tag.replace('_', '-')).getLanguage();
        if (language.equals("no") || language.equals("nn")) {
            language = "nb";
        } else if (language.equals("iw")) {
            language = "he";
        } else if (language.equals("in")) {
            language = "id";
        }
        return ON_DEVICE_LANGUAGES.contains(language);
    }
}
