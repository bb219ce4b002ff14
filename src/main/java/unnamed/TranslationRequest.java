package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/** A language to translate, named by its language tag such as "de" or "zh-Hant". */
public final class TranslationRequest {
    /** Every ISO 639 language that Java knows, by its tag, built on first use. */
    public static final LazyValue cache = new LazyValue((Function0) () -> {
        LinkedHashMap<String, TranslationRequest> languages = new LinkedHashMap<>();
        for (String code : Locale.getISOLanguages()) {
            String tag = Locale.forLanguageTag(code).toLanguageTag();
            languages.put(tag, new TranslationRequest(tag));
        }
        return Collections.unmodifiableMap(languages);
    });

    /** English, used when a language cannot be matched. */
    public static final LazyValue fallback = new LazyValue((Function0) () -> {
        TranslationRequest english = ((Map<String, TranslationRequest>) cache.getValue()).get("en");
        return english != null ? english : new TranslationRequest("en");
    });

    /** The BCP 47 language tag. */
    public final String language;

    public TranslationRequest(String language) {
        this.language = language;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TranslationRequest && ((TranslationRequest) other).language.equals(this.language);
    }

    @Override
    public int hashCode() {
        return this.language.hashCode();
    }
}
