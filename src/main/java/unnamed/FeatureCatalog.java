/*
 * Holds a fixed catalog of what's-new cards and two ways to read it. The catalog has three parts:
 * sixteen numbered groups of card specs, a set of two premium card keys, and a map from each card
 * key to a pair of title and body string resources. filterCards walks the groups in order and
 * builds a new WhatsNewCards that keeps only the cards allowed by five caller-supplied flags.
 * whatsNewFor takes any card, from either the full or the filtered groups, and looks up its
 * strings by key. The static data is shared by both methods and never changed by them.
 */
package unnamed;

import com.bradania.mendeley.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What's-new cards, grouped by number, with the title and body strings of each card.
 */
public abstract class FeatureCatalog {

    /** Card groups: each number maps to the cards listed under it. */
    public static final WhatsNewCards cardGroups = new WhatsNewCards(MapFactory.mapOf(new CacheEntry[]{
            new CacheEntry(1, CollectionUtils.listOf(new CardSpec[]{new CardSpec("sticky_panels", "sticky", "sticky-notes", "multiple-panels", null), new CardSpec("split_restore", "split", "two-panes", "return", null), new CardSpec("sync_replay", "sync", "annotation-sync", "sync-now", null)})),
            new CacheEntry(2, CollectionUtils.listOfSingle(new CardSpec("webdav", "webdav", "webdav", "mendeley-set-up", null))),
            new CacheEntry(3, CollectionUtils.listOf(new CardSpec[]{new CardSpec("themes", "themes", "research-themes", "open", null), new CardSpec("extract", "extract", "extract-figures-tables", "one-paper", null), new CardSpec("compare", "compare", "compare-sections", "make", null), new CardSpec("manuscript", "manuscript", "manuscript", "open", null), new CardSpec("cite", "cite", "copy-and-cite", "copy-with-page", null), new CardSpec("notes_folder", "notes_folder", "notes-folder", "setup", null), new CardSpec("similar", "similar", "similar-passages", "find", null), new CardSpec("keys", "keys", "keyboard-shortcuts", "android", null)})),
            new CacheEntry(4, CollectionUtils.listOfSingle(new CardSpec("device_roles", "device", "settings", "device-role", "device_layout"))),
            new CacheEntry(5, CollectionUtils.listOf(new CardSpec[]{new CardSpec("sign_in", "account", "accounts", "sign-in", null), new CardSpec("desktop", "desktop", "trial-and-purchase", "overview", "desktop_link")})),
            new CacheEntry(6, CollectionUtils.listOfSingle(new CardSpec("across_mendeley", "search", "search", "across-papers", null))),
            new CacheEntry(7, CollectionUtils.listOf(new CardSpec[]{new CardSpec("tool_rail", "tool_rail", "toolbar", "open", null), new CardSpec("organize_mendeley", "organize", "research-themes", "export", null), new CardSpec("citation_styles", "citation", "copy-and-cite", "copy-with-page", null), new CardSpec("eink", "eink", "touch-and-pen", "eink", null)})),
            new CacheEntry(8, CollectionUtils.listOf(new CardSpec[]{new CardSpec("inline_math", "formula", "reading-mode", "formulas", null), new CardSpec("author_endnotes", "endnotes", "reading-mode", "endnotes", null), new CardSpec("figures", "figure", "extract-figures-tables", "complete-figures", null), new CardSpec("text_size", "text_size", "reading-mode", "text-size", null)})),
            new CacheEntry(9, CollectionUtils.listOfSingle(new CardSpec("translation", "translation", "translation", "start", null))),
            new CacheEntry(10, CollectionUtils.listOf(new CardSpec[]{new CardSpec("ai_organize", "ai", "ai-organize", "run", "across_papers"), new CardSpec("paper_cards", "cards", "paper-cards", "make", null), new CardSpec("ai_own_key", "key", "ai-settings", "own-key", null), new CardSpec("translation_languages", "globe", "translation", "languages", null), new CardSpec("split_reorder", "split_reorder", "two-panes", "reorder", null)})),
            new CacheEntry(11, CollectionUtils.listOfSingle(new CardSpec("diagnostics_send", "diagnostics", "troubleshooting", "diagnostics", null))),
            new CacheEntry(12, CollectionUtils.listOfSingle(new CardSpec("page_color", "palette", "settings", "appearance", null))),
            new CacheEntry(13, CollectionUtils.listOf(new CardSpec[]{new CardSpec("translation_reach", "translate", "translation", "languages", null), new CardSpec("structures", "cube", "figure-panel", "structures", null)})),
            new CacheEntry(14, CollectionUtils.listOfSingle(new CardSpec("margin_comments", "comment", "sticky-notes", "add", null))),
            new CacheEntry(15, CollectionUtils.listOf(new CardSpec[]{new CardSpec("sentence_link", "translate", "translation", "sentence-link", null), new CardSpec("formula_latex", "formula", "reading-mode", "formula-latex", null), new CardSpec("translation_export", "translate", "translation", "export-translation", null)})),
            new CacheEntry(16, CollectionUtils.listOf(new CardSpec[]{new CardSpec("web_snapshots", "globe", "library", "open", null), new CardSpec("open_web_page", "open_in_browser", "library", "open", null)}))}));

    /** Cards shown only when {@code premiumUser} is set. */
    public static final Set premiumKeys = SetFactory.setOf(new String[]{"ai_organize", "paper_cards"});

    /** Title and body string resources for each card key. */
    public static final Map whatsNewByKey = MapFactory.mapOf(new CacheEntry[]{new CacheEntry("sticky_panels", new CacheEntry(R.string.whatsnew_sticky_title, R.string.whatsnew_sticky_body)), new CacheEntry("split_restore", new CacheEntry(R.string.whatsnew_split_title, R.string.whatsnew_split_body)), new CacheEntry("sync_replay", new CacheEntry(R.string.whatsnew_sync_title, R.string.whatsnew_sync_body)), new CacheEntry("webdav", new CacheEntry(R.string.whatsnew_webdav_title, R.string.whatsnew_webdav_body)), new CacheEntry("themes", new CacheEntry(R.string.whatsnew_themes_title, R.string.whatsnew_themes_body)), new CacheEntry("extract", new CacheEntry(R.string.whatsnew_extract_title, R.string.whatsnew_extract_body)), new CacheEntry("compare", new CacheEntry(R.string.whatsnew_compare_title, R.string.whatsnew_compare_body)), new CacheEntry("manuscript", new CacheEntry(R.string.whatsnew_manuscript_title, R.string.whatsnew_manuscript_body)), new CacheEntry("cite", new CacheEntry(R.string.whatsnew_cite_title, R.string.whatsnew_cite_body)), new CacheEntry("notes_folder", new CacheEntry(R.string.whatsnew_notes_folder_title, R.string.whatsnew_notes_folder_body)), new CacheEntry("similar", new CacheEntry(R.string.whatsnew_similar_title, R.string.whatsnew_similar_body)), new CacheEntry("keys", new CacheEntry(R.string.whatsnew_keys_title, R.string.whatsnew_keys_body)), new CacheEntry("device_roles", new CacheEntry(R.string.whatsnew_device_roles_title, R.string.whatsnew_device_roles_body)), new CacheEntry("sign_in", new CacheEntry(R.string.whatsnew_sign_in_title, R.string.whatsnew_sign_in_body)), new CacheEntry("desktop", new CacheEntry(R.string.whatsnew_desktop_title, R.string.whatsnew_desktop_body)), new CacheEntry("across_mendeley", new CacheEntry(R.string.whatsnew_across_mendeley_title, R.string.whatsnew_across_mendeley_body)), new CacheEntry("tool_rail", new CacheEntry(R.string.whatsnew_tool_rail_title, R.string.whatsnew_tool_rail_body)), new CacheEntry("organize_mendeley", new CacheEntry(R.string.whatsnew_organize_mendeley_title, R.string.whatsnew_organize_mendeley_body)), new CacheEntry("citation_styles", new CacheEntry(R.string.whatsnew_citation_styles_title, R.string.whatsnew_citation_styles_body)), new CacheEntry("eink", new CacheEntry(R.string.whatsnew_eink_title, R.string.whatsnew_eink_body)), new CacheEntry("inline_math", new CacheEntry(R.string.whatsnew_inline_math_title, R.string.whatsnew_inline_math_body)), new CacheEntry("author_endnotes", new CacheEntry(R.string.whatsnew_author_endnotes_title, R.string.whatsnew_author_endnotes_body)), new CacheEntry("figures", new CacheEntry(R.string.whatsnew_figures_title, R.string.whatsnew_figures_body)), new CacheEntry("text_size", new CacheEntry(R.string.whatsnew_text_size_title, R.string.whatsnew_text_size_body)), new CacheEntry("translation", new CacheEntry(R.string.whatsnew_translation_title, R.string.whatsnew_translation_body)), new CacheEntry("ai_organize", new CacheEntry(R.string.whatsnew_ai_organize_title, R.string.whatsnew_ai_organize_body)), new CacheEntry("paper_cards", new CacheEntry(R.string.whatsnew_paper_cards_title, R.string.whatsnew_paper_cards_body)), new CacheEntry("ai_own_key", new CacheEntry(R.string.whatsnew_ai_own_key_title, R.string.whatsnew_ai_own_key_body)), new CacheEntry("translation_languages", new CacheEntry(R.string.whatsnew_translation_languages_title, R.string.whatsnew_translation_languages_body)), new CacheEntry("split_reorder", new CacheEntry(R.string.whatsnew_split_reorder_title, R.string.whatsnew_split_reorder_body)), new CacheEntry("diagnostics_send", new CacheEntry(R.string.whatsnew_diagnostics_send_title, R.string.whatsnew_diagnostics_send_body)), new CacheEntry("page_color", new CacheEntry(R.string.whatsnew_page_color_title, R.string.whatsnew_page_color_body)), new CacheEntry("structures", new CacheEntry(R.string.whats_new_structures_title, R.string.whats_new_structures_body)), new CacheEntry("translation_reach", new CacheEntry(R.string.whats_new_translation_reach_title, R.string.whats_new_translation_reach_body)), new CacheEntry("sentence_link", new CacheEntry(R.string.whatsnew_sentence_link_title, R.string.whatsnew_sentence_link_body)), new CacheEntry("translation_export", new CacheEntry(R.string.whatsnew_translation_export_title, R.string.whatsnew_translation_export_body)), new CacheEntry("margin_comments", new CacheEntry(R.string.whatsnew_margin_comments_title, R.string.whatsnew_margin_comments_body)), new CacheEntry("formula_latex", new CacheEntry(R.string.whatsnew_formula_latex_title, R.string.whatsnew_formula_latex_body)), new CacheEntry("web_snapshots", new CacheEntry(R.string.whatsnew_web_snapshots_title, R.string.whatsnew_web_snapshots_body)), new CacheEntry("open_web_page", new CacheEntry(R.string.whatsnew_open_web_page_title, R.string.whatsnew_open_web_page_body))});

    /** Copies the card groups, keeping only the cards the given flags allow. */
    public static WhatsNewCards filterCards(boolean isEink, boolean textSizeNarrow, boolean premiumUser, boolean computerLink, boolean hasFormula) {
        // The cast assumes the groups map inside cardGroups is a LinkedHashMap; any other map type
        // would throw ClassCastException here. Iterating a LinkedHashMap follows insertion order,
        // so groups are visited in the order they were added.
        LinkedHashMap groups = (LinkedHashMap) cardGroups.groups;
        // The copy is also a LinkedHashMap, so the filtered result lists its groups in the same
        // order as the source.
        LinkedHashMap filtered = new LinkedHashMap<>(MapFactory.mapCapacity(groups.size()));
        // Every group is visited, so every group number in the source also appears in the result.
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            Object groupKey = entry.getKey();
            // The source list is only read. Cards that pass are copied into a fresh list, so the
            // shared catalog is left unchanged.
            List cards = (List) entry.getValue();
            ArrayList kept = new ArrayList<>();
            // Each card's own order within its group is kept, because passing cards are appended
            // in the order they are visited.
            for (Object item : cards) {
                String key = ((CardSpec) item).key;
                boolean shown;
                // The branches are checked top to bottom and the first match decides. Each key is
                // tested by exactly one branch, since none of the named keys appears in more than
                // one test.
                if (EqualityUtils.areEqual(key, "eink")) {
                    // Only the card keyed "eink" depends on this flag; it sits in group 7.
                    shown = isEink;
                } else if (EqualityUtils.areEqual(key, "text_size")) {
                    // Only "text_size" depends on this flag; it sits in group 8 next to three
                    // cards that are always kept.
                    shown = textSizeNarrow;
                } else if (premiumKeys.contains(key)) {
                    // Covers "ai_organize" and "paper_cards", both in group 10. With premiumUser
                    // false and computerLink true, group 10 keeps ai_own_key,
                    // translation_languages and split_reorder.
                    shown = premiumUser;
                } else if (EqualityUtils.areEqual(key, "ai_own_key")) {
                    // "ai_own_key" is the single card shown only when computerLink is set,
                    // whatever the premium flag says.
                    shown = computerLink;
                } else {
                    // Any key not named above is kept. The exception is "formula_latex", which
                    // needs computerLink true and hasFormula false. For example, with computerLink
                    // true and hasFormula true, group 15 keeps sentence_link and
                    // translation_export but drops formula_latex.
                    shown = !EqualityUtils.areEqual(key, "formula_latex") || (computerLink && !hasFormula);
                }
                // Cards are kept when shown is true and skipped otherwise; nothing else about the
                // card is changed or copied.
                if (shown) {
                    // The same CardSpec object is stored, not a copy, so the filtered and full
                    // groups share card instances.
                    kept.add(item);
                }
            }
            // A group whose cards are all filtered out is still stored, with an empty list. With
            // isEink false, group 7 keeps three cards; a group holding only premium cards would
            // map to an empty list for non-premium users. Callers that skip empty groups must
            // check the list size themselves.
            filtered.put(groupKey, kept);
        }
        // The result is wrapped as a new WhatsNewCards on each call. Repeated calls with the same
        // flags build equal but separate maps.
        return new WhatsNewCards(MapFactory.readOnly(filtered));
    }

    /** The title and body strings of a card; reports the card and returns null when it has none. */
    public static CacheEntry whatsNewFor(CardSpec card) {
        // Only the key is used, so two CardSpecs with the same key resolve to the same strings.
        String key = card.key;
        // Each of the forty card keys in cardGroups has an entry in whatsNewByKey. The lookup can
        // only miss for a CardSpec whose key is absent from that map.
        CacheEntry entry = (CacheEntry) whatsNewByKey.get(key);
        // A hit returns the shared pair directly, holding the title resource first and the body
        // resource second, as built in whatsNewByKey.
        if (entry != null) {
            return entry;
        }
        // A miss is reported with the key and a fixed message rather than thrown, so a card
        // without strings does not interrupt the caller.
        ErrorLog.report(key, "no strings for card ");
        // Callers get null on a miss and must check for it before reading the title and body.
        return null;
    }

}
