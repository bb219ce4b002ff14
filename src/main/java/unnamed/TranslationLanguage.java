package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/** A language that papers can be translated from, with the regions whose users it suits best. */
public final class TranslationLanguage {
    /** English, used when no language matches. */
    public static final Lazy<TranslationLanguage> defaultLanguage = LazyKt.lazy(() -> {
        TranslationLanguage english = TranslationLanguages.fromTag("en");
        return english != null ? english : new TranslationLanguage("en", Collections.emptySet());
    });

    /** Regions (ISO 3166 codes) where Chinese is written in traditional script. */
    public static final Set<String> traditionalChineseRegions =
            Collections.unmodifiableSet(new LinkedHashSet<>(java.util.Arrays.asList("TW", "HK", "MO")));

    /** The BCP 47 tag, such as "pt-BR" or "zh-Hant". */
    public final String tag;
    /** Upper-case region codes whose users this variant suits, such as BR for pt-BR. */
    public final Set<String> regions;

    public TranslationLanguage(String tag, Set<String> regions) {
        this.tag = tag;
        this.regions = regions;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TranslationLanguage && ((TranslationLanguage) other).tag.equals(this.tag);
    }

    @Override
    public int hashCode() {
        return this.tag.hashCode();
    }

    @Override
    public String toString() {
        return this.tag;
    }
}
