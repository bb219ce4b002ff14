package unnamed;

import java.util.List;
import java.util.Map;

/** Translates texts for translation patches: a model, a service or the companion PC. */
public interface TranslationProvider {
    /**
     * The translations of texts into locale, in the same order; an entry may be null or blank for a
     * text left untranslated. glossary (or null) lists terms to keep to, options are the set's own.
     */
    List translate(List texts, String locale, String glossary, Map options) throws Exception;
}
