package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

/** Builds the translation patches of a page set: one patch with translated text for each block. */
public final class TranslationBuilder {
    public static final TranslationBuilder INSTANCE = new TranslationBuilder();

    private TranslationBuilder() {
    }

    /**
     * The patches of the blocks on pages, in block order. A text's translation comes from known
     * first, then from provider (the texts policy sends, each once), then from entries. What
     * provider gives is added to entries. A text left untranslated fails the build when strict,
     * shows as it is when fallback, and otherwise gets no patch.
     */
    public List<RectItem> build(TranslationProvider provider, String locale, List blocks, Map known, Set pages,
            Map entries, String glossary, Map options, PatchPolicy policy, boolean fallback, boolean strict)
            throws Exception {
        ArrayList<RectItem> chosen = new ArrayList<>();
        LinkedHashSet<String> asks = new LinkedHashSet<>();
        for (RectItem block : (List<RectItem>) blocks) {
            if (!pages.contains(block.id.getPage()) || block.text.trim().isEmpty()) {
                continue;
            }
            chosen.add(block);
            String source = block.text;
            boolean held;
            synchronized (entries) {
                held = entries.containsKey(source);
            }
            if (!known.containsKey(source) && !(policy == PatchPolicy.KEEP && held)) {
                asks.add(source);
            }
        }
        Map<String, String> translated = translate(provider, new ArrayList<>(asks), locale, glossary, options, strict);
        synchronized (entries) {
            entries.putAll(translated);
        }
        ArrayList<RectItem> patches = new ArrayList<>(chosen.size());
        for (RectItem block : chosen) {
            String source = block.text;
            Object text = known.get(source);
            if (text == null) {
                text = translated.get(source);
            }
            if (text == null) {
                synchronized (entries) {
                    text = entries.get(source);
                }
            }
            if (text == null && strict) {
                int page = block.id.getPage();
                throw new IllegalStateException("no translation into " + locale + " for a block of page " + page);
            }
            if (text == null && fallback) {
                // The source text keeps its own styled ranges.
                patches.add(block);
            } else if (text != null) {
                // Ranges of the source text do not fit its translation.
                List<IndexRange> none = Collections.emptyList();
                patches.add(new RectItem(block.id, text.toString(), block.bounds, block.rotation, block.unit,
                        block.textSize, block.colors, none, none, none, block.alignment));
            }
        }
        return patches;
    }

    /**
     * provider's non-blank translations of texts, by source text. A failing provider fails the
     * build when strict and otherwise translates nothing.
     */
    private static Map<String, String> translate(TranslationProvider provider, List<String> texts, String locale,
            String glossary, Map options, boolean strict) throws Exception {
        HashMap<String, String> translated = new HashMap<>();
        if (texts.isEmpty()) {
            return translated;
        }
        List answers;
        try {
            answers = provider.translate(texts, locale, glossary, options);
            if (answers.size() != texts.size()) {
                String counts = answers.size() + " of " + texts.size();
                throw new IllegalStateException("the provider answered " + counts + " texts");
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            if (strict) {
                throw e;
            }
            return translated;
        }
        for (int i = 0; i < texts.size(); i++) {
            Object answer = answers.get(i);
            if (answer != null && !answer.toString().trim().isEmpty()) {
                translated.put(texts.get(i), answer.toString().trim());
            }
        }
        return translated;
    }
}
