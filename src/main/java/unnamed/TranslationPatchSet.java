package unnamed;

import java.util.Map;

/**
 * The translated texts laid over a page; applied while they are shown. It keeps what its patches
 * are built from: the target language, the page's text blocks, the translations made so far and
 * how the provider is asked.
 */
public final class TranslationPatchSet {
    private volatile boolean applied;

    /** Language tag the patches are translated into, such as "de". */
    public final String locale;
    /** The page's text blocks, each a patch that shows its source text. */
    public final PatchCatalog catalog;
    /** Translations made so far, by source text; each build adds what it had translated. */
    public final Map entries;
    /** Terms the provider is to translate as given, one "term = translation" a line; null for none. */
    public final String glossary;
    /** Options handed to the provider as they are (model, formality, ...). */
    public final Map options;
    /** Whether a block left untranslated shows its source text rather than no patch. */
    public final boolean fallback;
    /** Whether a text left untranslated fails the whole build. */
    public final boolean strict;

    public TranslationPatchSet(String locale, PatchCatalog catalog, Map entries, String glossary, Map options,
            boolean fallback, boolean strict) {
        this.locale = locale;
        this.catalog = catalog;
        this.entries = entries;
        this.glossary = glossary;
        this.options = options;
        this.fallback = fallback;
        this.strict = strict;
    }

    public boolean isApplied() {
        return this.applied;
    }

    public void setApplied(boolean applied) {
        this.applied = applied;
    }
}
