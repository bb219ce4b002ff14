package unnamed;

import java.util.Map;

/** Finds a translation language by its tag. */
public final class LanguageLookup {
    private LanguageLookup() {
    }

    /** The language of TranslationRequest.cache with this tag, or null when Java knows none. */
    public static TranslationRequest find(String tag) {
        return ((Map<String, TranslationRequest>) TranslationRequest.cache.getValue()).get(tag);
    }
}
